/*
 * Holds a review URL with a review count and average rating, both nullable.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistRating(
    val url: String,
    val totalReviewCount: Int?,
    val overallRating: Double?,
)
