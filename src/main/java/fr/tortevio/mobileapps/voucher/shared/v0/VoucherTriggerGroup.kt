package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

/**
 * Defines what is required to consume the voucher.
 *
 * @property id Trigger group identifier.
 * @property mixPolicy Trigger group mixing policy.
 * @property triggerType Defines the metric used to trigger the group (value or quantity).
 * @property items Trigger mechanism distribution.
 */
@Serializable
data class VoucherTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: VoucherTriggerType? = null,
    val items: List<VoucherTriggerGroupItem>? = null,
)
