/*
 * Serializable coupon pairing a numeric id with its discount label; both fields are required.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpProductCoupon(
    val couponId: Int,
    val discountLabel: String,
)
