/*
 * Two trigger kinds, value or quantity, held in a trigger group's triggerType.
 */
package fr.tortevio.mobileapps.plp.shared.v0.discounts

public enum class AppPlpTriggerType {
    VALUE,
    QUANTITY
}
