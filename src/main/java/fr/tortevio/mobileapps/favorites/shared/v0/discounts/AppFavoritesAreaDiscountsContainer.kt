/*
 * Serializable discount data for an area: optional product discount markups, a coupon that may be
 * null, and the nearest end date.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class AppFavoritesAreaDiscountsContainer(
    val areaDiscounts: List<AppFavoritesProductDiscountsMarkup>? = null,
    val couponDiscount: AppFavoritesCoupon?,

    @Serializable(InstantIso8601Serializer::class)
    val nearestEndDate: Instant? = null,
)
