/*
 * Serializable pairing of an area's discount markups with their nearest end date; both fields are
 * nullable but have no defaults.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppCarouselProductAreaDiscountsContainer(
    val areaDiscounts: List<AppCarouselProductDiscountsMarkup>?,
    val nearestEndDate: Instant?,
)
