/*
 * Trigger group settings; every field except id and target may be null.
 */
package app.offer

data class TriggerGroupUi(
    val id: String,
    val threshold: Int?,
    val quantityThreshold: Int?,
    val mixPolicy: String?,
    val target: Boolean,
    val triggerType: TriggerType?,
    val items: List<TriggerGroupItemUi>?
)
