/*
 * Holds one product-carousel discount as a serializable data class, with a computed flag for
 * values above zero.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults (hasSiblings, currency, enabled, endDate) may be absent from
 * the input.
 */
@Serializable
data class AppPdpCarouselDiscountsMarkup(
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
    val triggerGroups: List<AppPdpCarouselTriggerGroup>?,
    val endDate: Instant? = null,
    val upstreamSystem: AppCarouselProductUpstreamSystem?,
    val isComplex: Boolean,
) {

    /**
     * Has no backing field, so it is not serialized; value 0 or any negative value gives false.
     */
    val isPositive: Boolean
        get() = value > 0
}
