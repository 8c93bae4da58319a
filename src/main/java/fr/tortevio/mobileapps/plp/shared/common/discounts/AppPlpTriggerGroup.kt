/*
 * Serializable model of a discount trigger group, holding its thresholds, trigger kind and items.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys.
 */
@Serializable
data class AppPlpTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppPlpTriggerType? = null,
    val items: List<AppPlpTriggerGroupItem>? = null,
)
