/*
 * Serializable trigger group; every field has a default (target false, others null), so decoding
 * accepts input lacking any key.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppTriggerType? = null,
    val items: List<AppPdpTriggerGroupItem>? = null
)
