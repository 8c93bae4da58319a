/*
 * Serializable trigger group record whose fields all default to null, except target, which
 * defaults to false.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

@kotlinx.serialization.Serializable
data class BeltalixTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: BeltalixTriggerType? = null,
    val items: List<BeltalixTriggerGroupItem>? = null
)
