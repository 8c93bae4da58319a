package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * @param areaDiscounts A **list of different area discounts**, if any
 * @param couponDiscount A **unique coupon discount**, if any
 * @param nearestEndDate Nearest end date of all available discounts
 * */
@Serializable
public data class AppPdpAreaDiscountsContainer(
    val areaDiscounts: List<AppPdpDiscountsMarkup>?,
    val couponDiscount: AppPdpProductCoupon?,
    @Serializable(with = InstantIso8601Serializer::class)
    val nearestEndDate: Instant?,
)
