package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

/**
 * What triggers a discount: a spent value or a quantity.
 */
enum class AppWishlistTriggerType {
    VALUE,
    QUANTITY
}
