package fr.tortevio.mobileapps.wishlist.shared.v0.product

/**
 * The kind of discount a flap shows.
 */
enum class AppWishlistFlapDiscountType {
    LOYALTY,
    RAW_DISCOUNT,
    OTHER,
    AREA
}
