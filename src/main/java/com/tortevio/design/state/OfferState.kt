package com.tortevio.design.state

import app.offer.ActionChip

sealed class OfferState {
    data object NotSold : OfferState()

    data class SoonAvailable(val isSubstitutable: Boolean) : OfferState()

    data class Discount(val discounts: List<ActionChip>) : OfferState()

    /**
     * Its coupon id becomes the promo code in toProductUi.
     */
    data class Coupon(val data: CouponUi) : OfferState()
}
