/*
 * Holds one serializable product discount record with its value, type, trigger settings and
 * optional end date, plus a derived check on the value's sign.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppProductDiscountsMarkup(
    val id: String,
    val linkType: AppProductDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: AppDiscountType,
    val valueType: AppDiscountValueType,
    val triggerType: AppTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<AppTriggerGroup>?,
    val endDate: Instant? = null,
    val upstreamSystem: AppUpstreamSystem?,
    val isComplex: Boolean,
) {
    /**
     * True only when value is strictly above zero, so values of 0 or -5 both give false.
     */
    val isPositive: Boolean
        get() = value > 0
}
