/*
 * Serializable discount trigger group; every property has a default, so decoding tolerates absent
 * keys, leaving nulls and target false.
 */
package fr.tortevio.mobileapps.plp.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
public data class AppPlpTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppPlpTriggerType? = null,
    val items: List<AppPlpTriggerGroupItem>? = null,
)
