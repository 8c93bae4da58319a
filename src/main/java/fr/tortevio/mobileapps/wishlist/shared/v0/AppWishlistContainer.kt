/*
 * Wraps a list of wishlist summaries as one serializable object.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistContainer(
    val wishlists: List<AppWishlist>
)
