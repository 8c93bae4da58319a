/*
 * Closed set of offer area states: not sold, soon available, discount chips or a coupon, whose id
 * toProductUi reads as a promo code.
 */
package com.tortevio.design.state

import app.offer.ActionChip

sealed class OfferState {
    data object NotSoldState : OfferState()

    data class SoonAvailableState(val isSubstitutable: Boolean) : OfferState()

    data class DiscountState(val discounts: List<ActionChip>) : OfferState()

    data class CouponState(val coupon: CouponUi) : OfferState()
}
