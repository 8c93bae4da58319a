package fr.tortevio.mobileapps.plp.shared.common.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * nearestEndDate is read and written only through the InstantIso8601Serializer serializer.
 */
@Serializable
data class AppPlpAreaDiscountsContainer(
  val areaDiscounts: List<AppPlpProductDiscountsMarkup>?,
  val couponDiscount: AppPlpCoupon?,
  @Serializable(InstantIso8601Serializer::class)
  val nearestEndDate: Instant?,
)
