/*
 * Wraps one AppCouponEvent, encoded and decoded with AppCouponEventSerializer.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class CouponContainer(
    @Serializable(with = AppCouponEventSerializer::class)
    val event: AppCouponEvent,
)
