/*
 * Models an app's rating state as three variants, each with a url and a type string, serialized
 * through RatingSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RatingSerializer::class)
sealed class AppRating {
    /**
     * Each variant defaults this to its TYPE constant, also used as its SerialName, so both match
     * unless a caller overrides it.
     */
    abstract val type: String
    abstract val url: String

    @Serializable
    @SerialName(value = Reviewed.TYPE)
    data class Reviewed(
        override val type: String = TYPE,
        override val url: String,
        val totalReviewCount: Int?,
        val overallRating: Double?,
    ) : AppRating() {
        companion object {
            const val TYPE = "REVIEWED"
        }
    }

    @Serializable
    @SerialName(value = NotReviewed.TYPE)
    data class NotReviewed(
        override val type: String = TYPE,
        override val url: String,
    ) : AppRating() {
        companion object {
            const val TYPE = "NOT_REVIEWED"
        }
    }

    @Serializable
    @SerialName(value = DoNotReview.TYPE)
    data class DoNotReview(
        override val type: String = TYPE,
        override val url: String,
    ) : AppRating() {
        companion object {
            const val TYPE = "DO_NOT_REVIEW"
        }
    }
}
