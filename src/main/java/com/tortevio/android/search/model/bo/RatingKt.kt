@file:JvmName("RatingKt")

package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.RatingDTO
import com.tortevio.core.extension.roundToDecimals
import com.tortevio.core.extension.MappingException

/**
 * Only the review count and rating range are required and throw MappingException when null; a
 * missing overall rating becomes 0f instead.
 */
@Throws(MappingException::class)
internal fun RatingDTO.toRating(): Rating {
    return this.run {
        Rating(
            totalReviewCount = this.totalReviewCount?.toInt()
                ?: throw MappingException("[RatingDTO] totalReviewCount can't be null"),
            overallRating = this.overallRating?.toFloat()?.roundToDecimals(1) ?: 0f,
            maximum = this.overallRatingRange?.toInt()
                ?: throw MappingException("[RatingDTO] maximum can't be null")
        )
    }
}
