/*
 * Holds one product discount as a serializable record, with a flag derived from its value.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.datetime.Instant as ExpiryDate
import kotlinx.datetime.serializers.InstantIso8601Serializer as ExpiryDateSerializer
import kotlinx.serialization.Serializable

/**
 * The end date is read and written as ISO-8601 text, and currency is the only field that can
 * change after creation.
 */
@Serializable
data class BeltalixProductDiscountsMarkup(
    val id: String,
    val linkType: BeltalixDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: BeltalixDiscountType,
    val valueType: BeltalixDiscountValueType,
    val triggerType: BeltalixTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<BeltalixTriggerGroup>?,
    @Serializable(with = ExpiryDateSerializer::class)
    val endDate: ExpiryDate? = null,
    val upstreamSystem: BeltalixUpstreamSystem?,
    val isComplex: Boolean
) {
    /**
     * True only when value is above zero, so 0 or -5 give false; it has no backing field and is
     * not serialized.
     */
    val isPositive: Boolean
        get() = this.value > 0
}
