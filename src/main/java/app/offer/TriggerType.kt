/*
 * Two trigger kinds, VALUE and QUANTITY, held by TriggerGroupUi.triggerType.
 */
package app.offer

enum class TriggerType {
    VALUE,
    QUANTITY
}
