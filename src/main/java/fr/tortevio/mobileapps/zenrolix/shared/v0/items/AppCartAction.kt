/*
 * Same five constants as AppWishlistAction, in another order, so their ordinals differ.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

enum class AppCartAction {
    ADD_TO_CART,
    SHOW_PRICE,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE,
}
