/*
 * Builds the ProductUi for a product from its id, its best-offer price, its offer ids and its
 * coupon promo code.
 */
package com.tortevio.design.state

import app.offer.BffProductState
import app.offer.ProductUi

fun BffProductState.toProductUi(onlyBestOfferId: Boolean = false): ProductUi {
    val productId = this.id
    // A missing price becomes the Int 0, which is read as zero cents in the France-locale
    // currency.
    val price = MonetaryAmount.createOrThrow(bestOffer?.price?.price?.amount?.value ?: 0, null)
    val offerIds = when {
        // Yields one id, which is an empty string when there is no best offer. Otherwise ids come
        // only from a Default tracking state.
        onlyBestOfferId -> listOf(bestOffer?.id ?: "")
        else -> (tracking as? TrackingState.Default)?.offerIds ?: emptyList()
    }
    val promoCode = (areaFlapState as? OfferState.CouponState)?.coupon?.id

    return ProductUi(
        id = productId,
        price = price,
        offerIds = offerIds,
        pr1cdd = promoCode,
    )
}
