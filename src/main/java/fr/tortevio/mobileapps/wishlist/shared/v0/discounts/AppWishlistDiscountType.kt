package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

/**
 * The kind of discount: loyalty programme, raw discount, other or area.
 */
enum class AppWishlistDiscountType {
    LOYALTY,
    RAW_DISCOUNT,
    OTHER,
    AREA
}
