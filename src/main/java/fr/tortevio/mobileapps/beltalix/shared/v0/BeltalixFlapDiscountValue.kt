/*
 * Represents a flap discount as either an integer percentage or a double raw amount, with one
 * subtype per value kind.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = BeltalixFlapDiscountValueSerializer::class)
sealed class BeltalixFlapDiscountValue {
    /**
     * Each subtype defaults this to its own constant, and the serializer reads it to choose the
     * subtype.
     */
    abstract val type: FlapDiscountValueType

    @Serializable
    data class Percentage(
        override val type: FlapDiscountValueType = FlapDiscountValueType.PERCENTAGE,
        val value: Int
    ) : BeltalixFlapDiscountValue()

    @Serializable
    data class RawAmount(
        override val type: FlapDiscountValueType = FlapDiscountValueType.RAW_AMOUNT,
        val value: Double
    ) : BeltalixFlapDiscountValue()
}
