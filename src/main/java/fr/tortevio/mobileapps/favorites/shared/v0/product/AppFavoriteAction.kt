/*
 * Lists the five actions a favorite can offer, from adding to cart to showing the price.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

enum class AppFavoriteAction {

    ADD_TO_CART,

    OPEN_OFFER_SELECTOR,

    OPEN_STORE_LOCATOR,

    DISABLE,

    SHOW_PRICE,
}
