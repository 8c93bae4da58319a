package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * Both fields may be null; nearestEndDate is (de)serialized through d_2.
 */
@Serializable
data class AppAreaDiscountsContainer(
    val areaDiscounts: List<AppProductDiscountsMarkup>?,
    @Serializable(with = d_2::class)
    val nearestEndDate: k_2?
)
