/*
 * Models a product's rating state in an order as one of three sealed cases. Each case holds a url
 * and a type string that defaults to its companion TYPE, which equals its SerialName. The base
 * class is encoded through RatingSerializer instead of the default sealed-class serializer.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RatingSerializer::class)
sealed class AppOrderProductRating {
    abstract val type: String
    abstract val url: String

    @Serializable
    @SerialName("REVIEWED")
    data class Reviewed(
        override val type: String = TYPE,
        override val url: String,
        val totalReviewCount: Int?,
        val overallRating: Double?
    ): AppOrderProductRating() {
        companion object {
            const val TYPE = "REVIEWED"
        }
    }

    @Serializable
    @SerialName("NOT_REVIEWED")
    data class NotReviewed(
        override val type: String = TYPE,
        override val url: String
    ): AppOrderProductRating() {
        companion object {
            const val TYPE = "NOT_REVIEWED"
        }
    }

    @Serializable
    @SerialName("DO_NOT_REVIEW")
    data class DoNotReview(
        override val type: String = TYPE,
        override val url: String
    ): AppOrderProductRating() {
        companion object {
            const val TYPE = "DO_NOT_REVIEW"
        }
    }
}
