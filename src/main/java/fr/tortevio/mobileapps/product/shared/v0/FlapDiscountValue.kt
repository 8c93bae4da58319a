/*
 * Models a discount as either an Int percentage or a Double raw amount, each carrying a type tag
 * that defaults to its matching kind.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Both subclasses are read and written through AppFlapDiscountValueSerializer.
 */
@Serializable(with = AppFlapDiscountValueSerializer::class)
sealed class FlapDiscountValue {
    abstract val type: FlapDiscountValueType

    @Serializable
    data class Percentage(
        override val type: FlapDiscountValueType = FlapDiscountValueType.PERCENTAGE,
        val value: Int
    ) : FlapDiscountValue()

    @Serializable
    data class RawAmount(
        override val type: FlapDiscountValueType = FlapDiscountValueType.RAW_AMOUNT,
        val value: Double
    ) : FlapDiscountValue()
}
