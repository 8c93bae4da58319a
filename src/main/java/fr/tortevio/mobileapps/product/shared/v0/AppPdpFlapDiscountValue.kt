package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Decoding reads the "type" field to pick the subclass; each default type keeps a constructed
 * value's tag matching its class.
 */
@Serializable(with = AppPdpFlapDiscountValueSerializer::class)
public sealed class AppPdpFlapDiscountValue {

    public abstract val type: AppPdpFlapDiscountValueType

    @Serializable
    public data class Percentage(
        override val type: AppPdpFlapDiscountValueType = AppPdpFlapDiscountValueType.PERCENTAGE,
        val value: Int,
    ) : AppPdpFlapDiscountValue()

    @Serializable
    public data class RawAmount(
        override val type: AppPdpFlapDiscountValueType = AppPdpFlapDiscountValueType.RAW_AMOUNT,
        val value: Double,
    ) : AppPdpFlapDiscountValue()

}
