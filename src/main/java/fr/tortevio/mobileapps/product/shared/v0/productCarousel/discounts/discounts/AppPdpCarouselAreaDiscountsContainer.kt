package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import Vi.k_2
import Xi.d_2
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
    @Serializable(with = d_2::class) val nearestEndDate: k_2?
)
