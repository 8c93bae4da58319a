/*
 * Holds one serializable discount for a product carousel flap: its type, its value, a sign flag
 * and an optional end instant.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductDiscountType
import kotlinx.serialization.Serializable

/**
 * The value field goes through its own serializer, and endDate is handled as an ISO-8601 string;
 * because endDate defaults to null, decoding still succeeds when the input omits it.
 */
@Serializable
data class AppPdpCarouselFlapDiscount(
    val type: AppCarouselProductDiscountType,
    @Serializable(with = AppPdpCarouselFlapDiscountValueSerializer::class)
    val value: AppPdpCarouselFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
)
