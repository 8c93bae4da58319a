package com.tortevio.design.model

/**
 * Only a REVIEWED rating carries a score and a review count; the other kinds keep 0.
 */
data class RatingUi(
    val ratingType: RatingTypeUi,
    val rating: Float = 0f,
    val totalReviewCount: Int = 0,
)
