package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * @param type Type of flap
 * @param value Discount value
 * @param isPositive Whether the value is positive
 * @param endDate End date of the discount
 *
 */
@Serializable
data class AppPlpProductFlapDiscount(
    val type: AppPlpDiscountType,

    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: FlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
)
