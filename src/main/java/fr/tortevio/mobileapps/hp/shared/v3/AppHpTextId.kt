/*
 * Identifies which text slot an AppHpTextV3 value fills.
 */
package fr.tortevio.mobileapps.hp.shared.v3

enum class AppHpTextId {
    TITLE,
    TOP_TEXT,
    SUBTITLE,
    BOTTOM_TEXT
}
