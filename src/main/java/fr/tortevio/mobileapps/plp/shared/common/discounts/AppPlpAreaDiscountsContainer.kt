package fr.tortevio.mobileapps.plp.shared.common.discounts

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * nearestEndDate is read and written only through the d_2 serializer.
 */
@Serializable
internal data class AppPlpAreaDiscountsContainer(
  val areaDiscounts: List<AppPlpProductDiscountsMarkup>?,
  val couponDiscount: AppPlpCoupon?,
  @Serializable(d_2::class)
  val nearestEndDate: k_2?,
)
