/*
 * Slot position names, usable as the positionType argument for slot lookups.
 */
@file:JvmName("ContentSlotKt")

package com.tortevio.core.repositories.content.data

const val BANNER_SLOT = "bannerSlot"
const val BOTTOM_SLOT = "bottomSlot"
const val PRODUCT_LIST_SLOT = "productListSlot"
