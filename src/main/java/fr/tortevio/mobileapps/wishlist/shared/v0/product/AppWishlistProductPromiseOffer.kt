/*
 * Serializable offer with a required PromiseOfferType and an optional delivery value that defaults
 * to null.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistProductPromiseOffer(
    val type: PromiseOfferType,
    val deliveryValue: String? = null
)
