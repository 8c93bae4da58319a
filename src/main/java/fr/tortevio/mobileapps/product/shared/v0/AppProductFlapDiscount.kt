/*
 * Serializable product discount whose amount is kept both as a deprecated integer and as a
 * nullable typed value with its own serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The endDate field may be missing from input, in which case it is null; when present, it is read
 * and written as ISO-8601 text.
 */
@Serializable
data class AppProductFlapDiscount(
    @Deprecated("use valueDiscount instead") val value: Int,
    @Serializable(with = AppFlapDiscountValueSerializer::class) val valueDiscount: FlapDiscountValue?,
    val valueType: AppDiscountValueType,
    val isPositive: Boolean,
    val type: AppProductDiscountType,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
)
