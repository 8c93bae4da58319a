/*
 * Models a discount as either a whole-number percentage or a decimal amount, and serializes it
 * through the custom serializer named in the annotation.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable(with = AppFlapDiscountValueSerializer::class)
sealed class FlapDiscountValue {
    /**
     * Each subtype defaults this tag to its own constant, so callers can branch on the kind
     * without casting.
     */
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
