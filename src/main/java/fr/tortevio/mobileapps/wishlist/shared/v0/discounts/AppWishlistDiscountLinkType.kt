package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

/**
 * Where a discount link leads: the offer page or the short add-discount action.
 */
enum class AppWishlistDiscountLinkType {
    SHOW_OFFER,
    ADD_DISCOUNT_SHORT
}
