/*
 * Serializable trigger group whose fields all default to null, except target, which defaults to
 * false, so omitted keys still decode.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppTriggerType? = null,
    val items: List<AppTriggerGroupItem>? = null
)
