package com.tortevio.android.search.model.dto

/**
 * DTO is an object that carries data between processes
 * RatingDTO represents the raw rating data of a product.
 *
 * @property totalReviewCount the total review count of the product
 * @property overallRating the overall rating of the product
 * @property overallRatingRange the overall rating range of the product
 */
data class RatingDTO(
    val totalReviewCount: Int?,
    val overallRating: Float?,
    val overallRatingRange: Int?,
)
