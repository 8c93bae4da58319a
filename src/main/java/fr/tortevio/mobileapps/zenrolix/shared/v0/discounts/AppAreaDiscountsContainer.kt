package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Both fields may be null; nearestEndDate is (de)serialized through InstantIso8601Serializer.
 */
@Serializable
data class AppAreaDiscountsContainer(
    val areaDiscounts: List<AppProductDiscountsMarkup>?,
    @Serializable(with = InstantIso8601Serializer::class)
    val nearestEndDate: Instant?
)
