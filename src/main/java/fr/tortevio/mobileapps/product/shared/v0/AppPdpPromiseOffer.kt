/*
 * Serializable promise offer: a required type plus a delivery value that defaults to null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpPromiseOffer(
    val type: AppPdpPromiseOfferType,
    val deliveryValue: String? = null,
)
