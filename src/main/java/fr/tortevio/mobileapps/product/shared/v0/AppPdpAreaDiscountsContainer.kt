package fr.tortevio.mobileapps.product.shared.v0

import Vi.k_2
import Xi.d_2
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
    @Serializable(with = d_2::class)
    val nearestEndDate: k_2?,
)
