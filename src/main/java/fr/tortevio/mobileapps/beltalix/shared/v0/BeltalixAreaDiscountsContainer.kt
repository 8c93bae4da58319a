/*
 * Serializable holder of a discount markup list and a nearest end instant; either may be null.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class BeltalixAreaDiscountsContainer(
    val areaDiscounts: List<BeltalixProductDiscountsMarkup>?,
    val nearestEndDate: Instant?,
)
