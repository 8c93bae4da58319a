/*
 * Serializable offer pairing a required PromiseOfferType with a delivery value that defaults to
 * null.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
public data class AppFavoriteProductPromiseOffer(
    val type: PromiseOfferType,
    val deliveryValue: String? = null,
)
