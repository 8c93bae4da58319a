/*
 * Declares four plain orientation constants carrying no fields or behaviour.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

enum class AppOrientation {
    BUBBLE,
    CAPSULE,

    THEME,

    UNKNOWN
}
