/*
 * Holds one serializable discount entry for a carousel product, plus an isPositive check on its
 * value.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * When decoding, the properties with defaults may be absent from the input; the others must be
 * present.
 */
@Serializable
data class AppCarouselProductDiscountsMarkup(
    val id: String,
    val linkType: AppCarouselProductDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: AppCarouselProductDiscountType,
    val valueType: AppCarouselProductDiscountValueType,
    val triggerType: AppCarouselProductTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups : List<AppCarouselProductTriggerGroup>?,
    val endDate : LocalDate? = null,
    val upstreamSystem: AppCarouselProductUpstreamSystem?,
    val isComplex: Boolean
){
    /**
     * Recomputed on each read and never serialized; value 15 gives true, while 0 or any negative
     * value gives false.
     */
    val isPositive get() = value > 0
}
