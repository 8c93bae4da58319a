/*
 * Serializable carousel product price; only price is required, and the other fields fall back to
 * null, or to false for from, when absent.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppCarouselProductPrice(
    val crossedPrice: Double? = null,
    val price: Double,
    val currency: String? = null,
    val from: Boolean = false,
    val defaultVariantId: String? = null
)
