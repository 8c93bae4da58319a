/*
 * Lists the favorite tracking types; DEFAULT is the only one and AppFavoriteTracking's default.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

enum class FavoriteTrackingType {
    DEFAULT,
}
