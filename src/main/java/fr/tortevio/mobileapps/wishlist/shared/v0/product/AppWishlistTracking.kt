/*
 * Offer ids and tracking type, falling back to an empty list and DEFAULT when absent.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistTracking(
    val offerIds: List<String> = emptyList(),
    val type: WishlistTrackingType = WishlistTrackingType.DEFAULT,
)
