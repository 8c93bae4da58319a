package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

/**
 * Whether a discount value is a percentage or a raw amount.
 */
enum class AppWishlistDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
