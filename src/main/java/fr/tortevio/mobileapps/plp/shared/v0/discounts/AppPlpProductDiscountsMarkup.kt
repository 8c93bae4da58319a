/*
 * Holds one product discount markup as a kotlinx serializable data class, where currency is the
 * only mutable field and fields with defaults may be absent from serialized input.
 */
package fr.tortevio.mobileapps.plp.shared.v0.discounts

import fr.tortevio.mobileapps.plp.shared.v0.items.AppPlpDiscountType
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppPlpProductDiscountsMarkup(
    val id: String,
    val linkType: AppPlpDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: AppPlpDiscountType,
    val valueType: AppPlpDiscountValueType,
    val triggerType: AppPlpTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<AppPlpTriggerGroup>?,
    val endDate: Instant? = null,
    val upstreamSystem: AppPlpUpstreamSystem?,
    val isComplex: Boolean
) {
    /**
     * Computed on each read from value and strictly above zero, so value 0 gives false.
     */
    val isPositive: Boolean
        get() = this.value > 0
}
