/*
 * Serializable discount flap holding a type, a value coded through AppFlapDiscountValueSerializer,
 * a sign flag, and an end Instant that defaults to null when missing.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductDiscountType
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppCarouselProductFlapDiscount(
    val type: AppCarouselProductDiscountType,

    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: AppCarouselProductFlapDiscountValue,
    val isPositive: Boolean,
    val endDate: Instant? = null,
)
