/*
 * Derives availability, offer and discount flags for a Product from its item, context and
 * discounts.
 */
@file:JvmName("ProductKt")

package com.tortevio.core.repositories.product.data

import com.tortevio.core.repositories.discount.data.DiscountTypeEnum
import com.tortevio.core.repositories.discount.data.isComplex
import com.tortevio.android.search.model.isAvailableOffer
import com.tortevio.android.search.model.isTypeVariant

fun Product.hasAllOffersNotAvailable(): Boolean = !item.offers.isNullOrEmpty() && !item.isAvailableOffer()

/**
 * Since && binds tighter than ||, a variant item counts as having an offer even without an
 * offering context.
 */
fun Product.hasOffer(): Boolean = item.isAvailableOffer() && offeringContext != null || item.isTypeVariant()

fun Product.isComplex(): Boolean {
    // Only the first RAW_DISCOUNT markup is checked; no list or no match gives false.
    return discounts?.firstOrNull { it.discountType == DiscountTypeEnum.RAW_DISCOUNT }?.isComplex == true
}
