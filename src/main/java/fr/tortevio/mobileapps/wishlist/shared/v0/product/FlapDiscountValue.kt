/*
 * Models a discount as either a fixed raw amount held as a Double or a whole-number percentage
 * held as an Int; each variant also carries a type tag, and the sealed parent is serialized
 * through AppFlapDiscountValueSerializer.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable(with = AppFlapDiscountValueSerializer::class)
sealed class FlapDiscountValue {

    abstract val type: FlapDiscountValueType

    @Serializable
    data class RawAmount(
        override val type: FlapDiscountValueType = FlapDiscountValueType.RAW_AMOUNT,
        val value: Double,
    ): FlapDiscountValue()

    @Serializable
    data class Percentage(
        override val type: FlapDiscountValueType = FlapDiscountValueType.PERCENTAGE,
        val value: Int,
    ): FlapDiscountValue()
}
