/*
 * Models a product-page flap discount as either a whole-number percentage or a decimal raw amount,
 * each carrying its own kind in type.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the content-based serializer, which reads type to choose the subclass.
 */
@Serializable(with = AppPdpFlapDiscountValueSerializer::class)
public sealed class AppPdpFlapDiscountValue {

    public abstract val type: FlapDiscountValueType

    @Serializable
    public data class Percentage(
        override val type: FlapDiscountValueType = FlapDiscountValueType.PERCENTAGE,
        val value: Int,
    ) : AppPdpFlapDiscountValue()

    @Serializable
    public data class RawAmount(
        override val type: FlapDiscountValueType = FlapDiscountValueType.RAW_AMOUNT,
        val value: Double,
    ) : AppPdpFlapDiscountValue()

}
