package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

/**
 * The system a discount comes from.
 */
enum class AppWishlistUpstreamSystem {
    LARK,
    WEBLCS
}
