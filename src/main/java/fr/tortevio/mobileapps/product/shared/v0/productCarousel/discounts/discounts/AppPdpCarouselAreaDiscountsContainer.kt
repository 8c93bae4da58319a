package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Data-class for container of the discounts of a product and its nearest end date
 *
 * @property areaDiscounts list of the [AppPdpCarouselDiscountsMarkup] associated
 * @property couponDiscount the associated [AppPdpCarouselCoupon] discount
 * @property nearestEndDate the nearest endDate of [areaDiscounts]
 */
@Serializable
data class AppPdpCarouselAreaDiscountsContainer(
    val areaDiscounts: List<AppPdpCarouselDiscountsMarkup>?,
    val couponDiscount: AppPdpCarouselCoupon?,
    @Serializable(with = InstantIso8601Serializer::class) val nearestEndDate: Instant?
)
