package fr.tortevio.mobileapps.wishlist.shared.v0.product

/**
 * The actions a wishlist product's cart control can trigger.
 */
enum class AppWishlistAction {
    ADD_TO_CART,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE,
    SHOW_PRICE
}
