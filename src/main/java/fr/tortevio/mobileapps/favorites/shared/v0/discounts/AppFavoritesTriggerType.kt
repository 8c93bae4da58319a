/*
 * Trigger kinds a trigger group can carry, serialized by constant name.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

enum class AppFavoritesTriggerType {
    VALUE, QUANTITY
}
