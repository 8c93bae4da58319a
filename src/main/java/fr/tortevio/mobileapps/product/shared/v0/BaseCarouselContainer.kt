/*
 * Holds a serializable list of carousels; each element is encoded and decoded through
 * AppCarouselItemSerializer instead of the element type's own serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarousel
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselItemSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BaseCarouselContainer(
    val carousels: List<
            @Serializable(with = AppCarouselItemSerializer::class)
            AppCarousel
            >
)
