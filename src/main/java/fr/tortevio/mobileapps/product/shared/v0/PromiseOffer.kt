/*
 * Serializable offer pairing a promise type with an optional delivery value.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class PromiseOffer (
    val type: PromiseOfferType,
    val deliveryValue: String? = null
)
