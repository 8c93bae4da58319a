/*
 * Holds one serializable discount record with its values, types, trigger settings and optional end
 * instant.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Currency is the only mutable property, and fields with defaults may be left out when decoding.
 */
@Serializable
data class AppPdpDiscountsMarkup(
    val id: String,
    val linkType: AppProductDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val appValue: Double,
    val discountType: AppProductDiscountType,
    val valueType: AppDiscountValueType,
    val triggerType: AppTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<AppPdpTriggerGroup>?,
    val endDate: Instant? = null,
    val upstreamSystem: AppUpstreamSystem?,
    val isComplex: Boolean
) {
    /**
     * Checks value only, not appValue, so 5 gives true while 0 or -3 give false.
     */
    val isPositive: Boolean get() = value > 0
}
