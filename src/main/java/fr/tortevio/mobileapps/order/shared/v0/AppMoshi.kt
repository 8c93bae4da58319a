/*
 * Supplies Moshi factories that decode AppOrderProductRating JSON into a Reviewed, DoNotReview or
 * NotReviewed subtype, chosen by its "type" field.
 */
package fr.tortevio.mobileapps.order.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object AppMoshi {
    /**
     * Lazy so the list is built on first read of adapters, after appOrderProductRating below is
     * set; eager evaluation would capture null.
     */
    private val adaptersDelegate = lazy {
        listOf(appOrderProductRating)
    }
    val adapters: List<JsonAdapter.Factory> by adaptersDelegate
    private val appOrderProductRating = PolymorphicJsonAdapterFactory.of(
        AppOrderProductRating::class.java,
        "type"
    )
        .withSubtype(AppOrderProductRating.Reviewed::class.java, "REVIEWED")
        .withSubtype(AppOrderProductRating.DoNotReview::class.java, "DO_NOT_REVIEW")
        .withSubtype(AppOrderProductRating.NotReviewed::class.java, "NOT_REVIEWED")
}
