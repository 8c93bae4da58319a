/*
 * Extension checks that classify a Product by item type, offer availability and raw discount.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.getAvailableOffers
import com.tortevio.android.search.model.isAvailableOffer
import com.tortevio.android.search.model.isTypeArticle
import com.tortevio.android.search.model.isTypeVariant
import com.tortevio.android.search.model.offer.isGrocery

fun Product.hasOffer(): Boolean {
  // Because && binds tighter than ||, a variant item counts as having an offer even without an
  // offering context.
  return item.isAvailableOffer() && offeringContext != null || item.isTypeVariant()
}

@Suppress("unused")
fun Product.isComplex(): Boolean {
  // Only the first raw-discount markup is checked; no discounts or no raw discount gives false.
  return discounts?.find { it.discountType == DiscountTypeEnum.RAW_DISCOUNT }?.isComplex() ?: false
}

fun Product.isOnlineProduct(): Boolean {
  return item.isTypeVariant() || item.isTypeArticle()
}

fun Product.isOnlyGroceryProduct() : Boolean {
  val availableOffers = item.getAvailableOffers().orEmpty()
  // One offer gives true only if it is grocery, no offers give true, and two or more give false.
  if (availableOffers.size == 1) {
    return availableOffers.firstOrNull()?.isGrocery() == true
  }
  return availableOffers.isEmpty()
}
