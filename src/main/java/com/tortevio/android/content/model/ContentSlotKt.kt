/*
 * Named string constants for the banner, product list and bottom content slot positions.
 */
package com.tortevio.android.content.model

const val BANNER_SLOT = "bannerSlot"

const val PRODUCT_LIST_SLOT = "productListSlot"

const val BOTTOM_SLOT = "bottomSlot"
