/*
 * Serializable carousel flap holding an id, label, text color, url and description, each a
 * nullable string.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpCarouselFlap(
        val id: String?,
        val label: String?,
        val textColor: String?,
        val url: String?,
        val description: String?
)
