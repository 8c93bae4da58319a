/*
 * Serializable pairing of a promise offer type with an optional delivery value.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Only type is required; deliveryValue defaults to null when absent.
 */
@Serializable
data class BeltalixProductPromiseOffer(
    val type: PromiseOfferType,
    val deliveryValue: String? = null,
)
