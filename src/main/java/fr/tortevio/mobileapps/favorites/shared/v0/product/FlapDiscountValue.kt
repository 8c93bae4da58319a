/*
 * Represents a flap discount as either a whole-number percentage or a decimal raw amount, each
 * subclass defaulting its type tag to match.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

/**
 * Values typed as FlapDiscountValue serialize through AppFlapDiscountValueSerializer instead of
 * the default sealed polymorphic serializer.
 */
@Serializable(with = AppFlapDiscountValueSerializer::class)
sealed class FlapDiscountValue() {
    abstract val type: FlapDiscountValueType

    @Serializable
    data class Percentage(
        override val type: FlapDiscountValueType = FlapDiscountValueType.PERCENTAGE,
        val value: Int,
    ) : FlapDiscountValue()


    @Serializable
    data class RawAmount(
        override val type: FlapDiscountValueType = FlapDiscountValueType.RAW_AMOUNT,
        val value: Double,
    ) : FlapDiscountValue()
}
