/*
 * Discount trigger kinds, with the same constants as AppWishlistTriggerType.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

enum class AppTriggerType {
    VALUE,
    QUANTITY,
}
