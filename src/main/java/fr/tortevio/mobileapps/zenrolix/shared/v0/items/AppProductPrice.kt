/*
 * Serializable product price where only price has no default, so decoding fails without it; from
 * defaults to false.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable
data class AppProductPrice(
    val crossedPrice: Double? = null,
    val price: Double,
    val currency: String? = null,
    val from: Boolean = false,
    val defaultVariantId: String? = null
)
