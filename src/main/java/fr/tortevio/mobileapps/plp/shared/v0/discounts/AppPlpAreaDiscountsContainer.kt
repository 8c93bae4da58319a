package fr.tortevio.mobileapps.plp.shared.v0.discounts

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Container of area discounts data.
 */
@Serializable
public data class AppPlpAreaDiscountsContainer(
    public val areaDiscounts: List<AppPlpProductDiscountsMarkup>?,
    public val nearestEndDate: LocalDate?,
)
