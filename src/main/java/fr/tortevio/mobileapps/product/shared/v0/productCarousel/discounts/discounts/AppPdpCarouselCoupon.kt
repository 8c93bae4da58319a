package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.serialization.Serializable

/**
 * Data-class for the coupon discount of a product
 *
 * @property couponId the id of the coupon
 * @property discountLabel String of the discount of the coupon
 */
@Serializable
data class AppPdpCarouselCoupon(
    val couponId: Int,
    val discountLabel: String
)
