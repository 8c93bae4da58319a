/*
 * Serializable rating record holding a url plus a review count and average score, either of which
 * may be null.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

/**
 * The nullable fields have no default values, so kotlinx decoding still requires every key to be
 * present, even when its value is null.
 */
@Serializable
data class AppRating(
    val url: String,
    val totalReviewCount: Int?,
    val overallRating: Double?
)
