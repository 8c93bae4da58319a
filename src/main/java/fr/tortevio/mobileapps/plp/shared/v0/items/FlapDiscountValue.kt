/*
 * Models a discount as either a whole-number percentage or a decimal raw amount, each carrying a
 * type tag that defaults to its matching FlapDiscountValueType entry.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through the named custom serializer rather than the default
 * sealed-class handling.
 */
@Serializable(with = AppFlapDiscountValueSerializer::class)
public sealed class FlapDiscountValue {
    public abstract val type: FlapDiscountValueType

    @Serializable
    public data class Percentage(
        override val type: FlapDiscountValueType = FlapDiscountValueType.PERCENTAGE,
        public val value: Int
    ) : FlapDiscountValue()

    @Serializable
    public data class RawAmount(
        override val type: FlapDiscountValueType = FlapDiscountValueType.RAW_AMOUNT,
        public val value: Double
    ) : FlapDiscountValue()
}
