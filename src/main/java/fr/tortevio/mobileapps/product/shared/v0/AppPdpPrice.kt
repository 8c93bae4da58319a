/*
 * Serializable price data: only price must be present when decoding, and the other fields fall
 * back to their defaults if missing.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpPrice(
    val crossedPrice: Double? = null,
    val price: Double,
    val currency: String? = null,
    val from: Boolean = false,
    val defaultVariantId: String? = null,
)
