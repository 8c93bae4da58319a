/*
 * Wraps a JSON list of carousels, decoding each entry with AppCarouselItemSerializer rather than
 * the serializer AppPdpCarousel would otherwise use.
 */
package fr.tortevio.mobileapps.product.shared.v0

import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselItemSerializer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarousel
import kotlinx.serialization.Serializable

@Serializable
data class BasePdpCarouselContainer(
    val carousels: List<@Serializable(AppCarouselItemSerializer::class) AppPdpCarousel>
)
