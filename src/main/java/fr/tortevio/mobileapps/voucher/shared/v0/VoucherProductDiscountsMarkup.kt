/*
 * Carries one voucher discount as a kotlinx-serializable record, with endDate encoded as an
 * ISO-8601 string.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input; currency alone stays mutable after
 * construction.
 */
@Serializable
data class VoucherProductDiscountsMarkup(
    val id: String,
    val linkType: VoucherDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: VoucherDiscountType,
    val valueType: VoucherDiscountValueType,
    val triggerType: VoucherTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<VoucherTriggerGroup>?,
    @Serializable(InstantIso8601Serializer::class) val endDate: Instant? = null,
    val upstreamSystem: VoucherUpstreamSystem?,
    val isComplex: Boolean,
) {
    /**
     * Strictly greater than zero: a value of 0 yields false.
     */
    val isPositive: Boolean get() = value > 0
}
