/*
 * Holds one serializable product discount markup: its amount, discount and value types, trigger
 * settings, optional end date and upstream source, plus a sign check derived from the amount.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppDiscountType
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from serialized input; endDate is read and written through
 * InstantIso8601Serializer.
 */
@Serializable
data class AppProductDiscountsMarkup(
    val id: String,
    val linkType: AppDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: AppDiscountType,
    val valueType: AppDiscountValueType,
    val triggerType: AppTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<AppTriggerGroup>?,
    @Serializable(InstantIso8601Serializer::class)
    val endDate: Instant? = null,
    val upstreamSystem: AppUpstreamSystem?,
    val isComplex: Boolean,
) {
    /**
     * Computed from value on each read and has no backing field, so it is not serialized; value 0
     * or -5 gives false, 10 gives true.
     */
    val isPositive: Boolean
        get() = value > 0
}
