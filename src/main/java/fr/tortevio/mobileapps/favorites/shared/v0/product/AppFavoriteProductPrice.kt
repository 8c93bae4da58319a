/*
 * Serializable product price where only the amount is required; omitted fields decode to null or
 * false.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
public data class AppFavoriteProductPrice(
    val crossedPrice: Double? = null,
    val price: Double,
    val currency: String? = null,
    val from: Boolean = false,
    val defaultVariantId: String? = null,
)
