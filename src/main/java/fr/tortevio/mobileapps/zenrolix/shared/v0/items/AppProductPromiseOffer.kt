/*
 * Serializable promise offer pairing a required PromiseOfferType with an optional deliveryValue.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable
data class AppProductPromiseOffer(
    val type: PromiseOfferType,
    val deliveryValue: String? = null,
)
