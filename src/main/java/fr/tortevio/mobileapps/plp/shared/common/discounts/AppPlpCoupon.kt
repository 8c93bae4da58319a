/*
 * A coupon as a kotlinx-serializable pair of an integer id and a discount label.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpCoupon(
  val couponId: Int,
  val discountLabel: String,
)
