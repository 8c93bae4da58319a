/*
 * Models a product page rating as one of three states, each with a URL and a type string that
 * defaults to the same value as its serial name, and serializes through RatingSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(RatingSerializer::class)
sealed class AppPdpRating {
    /**
     * Each subclass takes this as a constructor argument, so a caller can set a value other than
     * that subclass's TYPE constant.
     */
    abstract val type: String
    abstract val url: String

    /**
     * Both review fields are nullable, so a reviewed rating may lack its count or its average.
     */
    @Serializable
    @SerialName("REVIEWED")
    data class Reviewed(
        override val type: String = Companion.TYPE,
        override val url: String,
        val totalReviewCount: Int?,
        val overallRating: Double?
    ) : AppPdpRating() {

        companion object {
            const val TYPE = "REVIEWED"
        }
    }

    @Serializable
    @SerialName("NOT_REVIEWED")
    data class NotReviewed(
        override val type: String = Companion.TYPE,
        override val url: String
    ) : AppPdpRating() {

        companion object {
            const val TYPE = "NOT_REVIEWED"
        }
    }

    @Serializable
    @SerialName("DO_NOT_REVIEW")
    data class DoNotReview(
        override val type: String = Companion.TYPE,
        override val url: String
    ) : AppPdpRating() {

        companion object {
            const val TYPE = "DO_NOT_REVIEW"
        }
    }
}
