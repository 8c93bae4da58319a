/*
 * Serializable pair of an area's discount markups and the nearest end date, both nullable.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppAreaDiscountsContainer(
    val areaDiscounts: List<AppProductDiscountsMarkup>?,
    val nearestEndDate: Instant?,
)
