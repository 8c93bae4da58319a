package com.tortevio.design.state

import theme.PriceColorRes

data class PriceUi(
    val price: MonetaryAmount,
    val unitPrice: Pricing?,
    val from: Boolean,
    val oldPrice: MonetaryAmount?,
) {
    // Color resource of the price: the crossed-price color when an old price exists
    val status: Int get() = if (oldPrice != null) PriceColorRes.CROSSED_PRICE_COLOR else PriceColorRes.PRICE_COLOR
    /**
     * This named companion has no members, so extension functions can be attached to it.
     */
    companion object PriceUiCompanion
}
