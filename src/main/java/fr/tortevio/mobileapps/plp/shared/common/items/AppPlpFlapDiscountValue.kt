/*
 * Models a discount as either a whole-number percentage or a decimal raw amount, each subclass
 * defaulting its type tag to match.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding use the named custom serializer, not the generated one.
 */
@Serializable(with = AppPlpFlapDiscountValueSerializer::class)
sealed class AppPlpFlapDiscountValue {

    abstract val type: AppPlpFlapDiscountValueType

    @Serializable
    data class Percentage(override val type: AppPlpFlapDiscountValueType = AppPlpFlapDiscountValueType.PERCENTAGE, val value: Int) : AppPlpFlapDiscountValue()
    @Serializable
    data class RawAmount(override val type: AppPlpFlapDiscountValueType = AppPlpFlapDiscountValueType.RAW_AMOUNT, val value: Double) : AppPlpFlapDiscountValue()
}
