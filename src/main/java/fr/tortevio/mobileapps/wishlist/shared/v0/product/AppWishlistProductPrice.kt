/*
 * Serializable product price: only price is required, the other fields default to null, and from
 * defaults to false.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistProductPrice(
    val crossedPrice: Double? = null,
    val price: Double,
    val currency: String? = null,
    val from: Boolean = false,
    val defaultVariantId: String? = null
)
