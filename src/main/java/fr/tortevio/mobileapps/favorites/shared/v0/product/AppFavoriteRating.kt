/*
 * Serializable rating data: a url with a nullable review count and overall rating.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoriteRating(
    val url: String,
    val totalReviewCount: Int?,
    val overallRating: Double?
)
