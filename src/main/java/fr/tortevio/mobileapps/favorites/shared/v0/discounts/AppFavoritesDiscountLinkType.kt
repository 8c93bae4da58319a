/*
 * Two-constant enum of discount link kinds, SHOW_OFFER then ADD_DISCOUNT_SHORT, with ordinals
 * following declaration order.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

enum class AppFavoritesDiscountLinkType {
    SHOW_OFFER,
    ADD_DISCOUNT_SHORT,
}
