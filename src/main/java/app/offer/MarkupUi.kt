/*
 * Holds one price markup for display. Its value, discount kind, value kind and quantity threshold
 * are public, while the id, link, trigger, currency, expiry and channel stay private.
 */
package app.offer

import kotlinx.datetime.Instant as ExpiryDate
import app.plp.mapper2.DiscountKind
import app.plp.mapper2.ValueKind

data class MarkupUi(
    private val id: String,
    private val linkType: LinkType?,
    private val hasSiblings: Boolean,
    val value: Double,
    val discountType: DiscountKind,
    val valueType: ValueKind,
    private val triggerType: TriggerType?,
    val quantityThreshold: Int,
    private var currency: String?,
    private val enabled: Boolean,
    private val triggerGroups: List<TriggerGroupUi>?,
    private val endDate: ExpiryDate?,
    private val upstreamSystem: ChannelType?,
)
