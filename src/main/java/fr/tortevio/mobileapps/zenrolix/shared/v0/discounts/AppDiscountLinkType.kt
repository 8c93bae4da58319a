/*
 * Discount link kinds, with the same constants as AppWishlistDiscountLinkType.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

enum class AppDiscountLinkType {
    SHOW_OFFER,
    ADD_DISCOUNT_SHORT,
}
