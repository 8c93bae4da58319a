/*
 * The three review states a RatingUi can carry in its ratingType.
 */
package com.tortevio.design.model

enum class RatingTypeUi {
    REVIEWED,
    NOT_REVIEWED,
    DO_NOT_REVIEW,
}
