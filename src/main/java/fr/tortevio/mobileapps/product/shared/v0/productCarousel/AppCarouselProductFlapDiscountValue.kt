/*
 * Represents a carousel flap discount as one of two variants: a whole-number percentage or a
 * decimal raw amount, each defaulting to its matching type tag.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * The sealed parent is serialized through the named custom serializer instead of the generated
 * one.
 */
@Serializable(with = AppFlapDiscountValueSerializer::class)
sealed class AppCarouselProductFlapDiscountValue {
    abstract val type: AppCarouselProductFlapDiscountValueType

    @Serializable
    data class Percentage(override val type: AppCarouselProductFlapDiscountValueType = AppCarouselProductFlapDiscountValueType.PERCENTAGE, val value: Int) : AppCarouselProductFlapDiscountValue()

    @Serializable
    data class RawAmount(override val type: AppCarouselProductFlapDiscountValueType = AppCarouselProductFlapDiscountValueType.RAW_AMOUNT, val value: Double) : AppCarouselProductFlapDiscountValue()
}
