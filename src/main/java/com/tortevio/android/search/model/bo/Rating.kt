/*
 * Holds a review count, an overall score and the rating scale maximum.
 */
package com.tortevio.android.search.model.bo

data class Rating(
    val totalReviewCount: Int,
    val overallRating: Float,
    val maximum: Int
)
