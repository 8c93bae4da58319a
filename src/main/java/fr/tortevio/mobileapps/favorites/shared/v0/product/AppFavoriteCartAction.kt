/*
 * Deprecated four-action set; AppFavoriteAction holds these same constants plus SHOW_PRICE.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

@Deprecated("Use AppFavoriteAction instead")
enum class AppFavoriteCartAction {
    ADD_TO_CART,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE
}
