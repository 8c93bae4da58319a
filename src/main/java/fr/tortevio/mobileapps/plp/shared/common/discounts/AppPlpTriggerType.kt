/*
 * Kinds of trigger a group can carry in its triggerType property: by value or by quantity.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

enum class AppPlpTriggerType {
    VALUE,
    QUANTITY,
}
