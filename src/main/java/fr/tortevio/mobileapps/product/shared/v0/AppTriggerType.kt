/*
 * Trigger kinds stored in AppTriggerGroup.triggerType, which may be null when unset.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppTriggerType {
    VALUE,
    QUANTITY
}
