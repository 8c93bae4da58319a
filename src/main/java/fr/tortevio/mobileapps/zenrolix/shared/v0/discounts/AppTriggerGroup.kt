/*
 * Holds one trigger group as a kotlinx-serializable record; every property has a default (null, or
 * false for target), so input that omits any of them still decodes.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppTriggerType? = null,
    val items: List<AppTriggerGroupItem>? = null,
)
