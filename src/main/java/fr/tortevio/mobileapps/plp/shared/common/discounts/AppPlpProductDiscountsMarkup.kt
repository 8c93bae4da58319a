/*
 * Holds one product discount as read from serialized data, including its amount, type, trigger
 * settings and optional expiry, and offers one check on whether that amount is above zero.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpDiscountType
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from serialized input, and endDate is read through
 * InstantIso8601Serializer.
 */
@Serializable
data class AppPlpProductDiscountsMarkup(
    val id: String,
    val linkType: AppPlpDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val appValue: Double,
    val discountType: AppPlpDiscountType,
    val valueType: AppPlpDiscountValueType,
    val triggerType: AppPlpTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<AppPlpTriggerGroup>?,
    @Serializable(with = InstantIso8601Serializer::class) val endDate: Instant? = null,
    val upstreamSystem: AppPlpUpstreamSystem?,
    val isComplex: Boolean
) {
    /**
     * Only the integer value is tested, not appValue, so a discount with value 0 and appValue 2.5
     * returns false, and so does any negative value.
     */
    fun isPositive() = value > 0
}
