package fr.tortevio.mobileapps.wishlist.shared.v0.product

/**
 * The tracking provider of a wishlist product.
 */
enum class WishlistTrackingType {
    DEFAULT,
    CRITEO,
    T2S,
    KAMINO
}
