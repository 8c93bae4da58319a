/*
 * The two beltalix trigger kinds: by value or by quantity.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class BeltalixTriggerType {
    VALUE,
    QUANTITY,
}
