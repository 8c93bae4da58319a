/*
 * Models a voucher flap discount as either a whole-number percentage or a decimal raw amount, each
 * tagged with a type that the custom serializer reads to choose the subclass.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = VoucherFlapDiscountValueSerializer::class)
sealed class VoucherFlapDiscountValue {

    abstract val type: FlapDiscountValueType

    @Serializable
    data class Percentage(
        override val type: FlapDiscountValueType = FlapDiscountValueType.PERCENTAGE,
        val value: Int,
    ) : VoucherFlapDiscountValue()

    @Serializable
    data class RawAmount(
        override val type: FlapDiscountValueType = FlapDiscountValueType.RAW_AMOUNT,
        val value: Double,
    ) : VoucherFlapDiscountValue()
}
