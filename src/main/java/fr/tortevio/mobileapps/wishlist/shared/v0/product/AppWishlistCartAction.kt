package fr.tortevio.mobileapps.wishlist.shared.v0.product

/**
 * Cart actions of a wishlist product, superseded by AppWishlistAction.
 */
enum class AppWishlistCartAction {
    ADD_TO_CART,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE
}
