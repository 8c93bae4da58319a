/*
 * Models a carousel flap discount as either a whole-number percentage or a decimal raw amount,
 * decoded through a custom serializer that picks the subtype from the type field.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable(with = AppPdpCarouselFlapDiscountValueSerializer::class)
sealed class AppPdpCarouselFlapDiscountValue {
    /**
     * Each subtype defaults this to its own constant, so callers need only pass the value.
     */
    abstract val type: AppCarouselProductFlapDiscountValueType

    @Serializable
    data class Percentage(
        override val type: AppCarouselProductFlapDiscountValueType = AppCarouselProductFlapDiscountValueType.PERCENTAGE,
        val value: Int
    ) : AppPdpCarouselFlapDiscountValue()

    @Serializable
    data class RawAmount(
        override val type: AppCarouselProductFlapDiscountValueType = AppCarouselProductFlapDiscountValueType.RAW_AMOUNT,
        val value: Double
    ) : AppPdpCarouselFlapDiscountValue()
}
