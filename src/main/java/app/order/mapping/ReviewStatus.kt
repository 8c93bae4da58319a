/*
 * Models three review states, each with a type and a url. Only Reviewed also holds a review count
 * and an overall rating.
 */
package app.order.mapping

sealed class ReviewStatus {
    abstract val url: String

    data class Reviewed(
        val type: String,
        override val url: String,
        val totalReviewCount: Int?,
        val overallRating: Double?,
    ) : ReviewStatus() {
        /**
         * The empty companion lets other code attach extension functions to this type.
         */
        companion object
    }

    data class NotReviewed(
        val type: String,
        override val url: String
    ) : ReviewStatus() {
        companion object
    }

    data class DoNotReview(
        val type: String,
        override val url: String
    ) : ReviewStatus() {
        companion object
    }
}
