/*
 * Converts a repository BFFProduct into the ProductPririVanState shown by the selector. It finds a
 * grocery context, filters the offers, keeps one colour label and one size label, and maps the
 * nullable rating through toRatingUi. quantityProducer is passed unchanged to each offer's
 * toOffer.
 */
package productoffer.selector.state

import app.product.detail.FeatureItem
import app.product.detail.VariantLabel
import app.product.detail.toOffer
import app.product.detail.toVariantLabel
import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.design.model.RatingTypeUi
import com.tortevio.design.model.RatingUi
import com.tortevio.design.state.toFlapUi
import com.tortevio.product_repository.model.BFFProduct
import fr.tortevio.mobileapps.product.shared.v0.AppPdpRating

fun BFFProduct.toProductPririVanState(
    activeContexts: List<ActiveContext>?,
    quantityProducer: (productId: String, productOfferId: String) -> Int,
): ProductPririVanState {
    // Takes the first active context whose type is GROCERY. This is null when the list is null or
    // empty, or when no entry is a grocery context.
    val context = activeContexts?.firstOrNull { it.type == ActiveContextType.GROCERY }?.context
    // The descriptions are read but not used in the resulting state
    if (commercialDescription != null) System.getProperty("line.separator")
    description

    // With a grocery context, an offer is kept if it is both available and in stock, or if it is
    // virtual. For example, an available offer with no stock is dropped unless it is virtual.
    // Without a context, every offer is kept.
    val offersCompat = if (context != null) {
        offers.filter {
            (it.isAvailable && it.hasStockAvailable) || it.isVirtual
        }
    } else offers

    // Shadows the product's own variations. Each variation is labelled using the product's first
    // image, null labels are dropped, and a missing list becomes empty.
    @Suppress("NAME_SHADOWING")
    val variations = variations?.mapNotNull { it.toVariantLabel(images?.firstOrNull()) }
        ?: emptyList()

    return ProductPririVanState(
        id = id,
        name = prettyName,
        imageUrl = images?.firstOrNull(),
        headerFlap = flap?.toFlapUi(),
        rating = rating.toRatingUi(),
        offerState = offersCompat.map {
            it.toOffer(
                productId = variantIdSelected ?: id,
                activeContexts = activeContexts,
                quantityProducer = quantityProducer,
                isSubstitutable = isSubstitutable,
            )
        },
        featureGroups = featureGroups?.map { FeatureItem(feature = it) },
        variantColorState = variations.filterIsInstance<VariantLabel.ColorLabel>().firstOrNull(),
        variantSizeState = variations.filterIsInstance<VariantLabel.SizeLabel>().firstOrNull(),
        variantIdSelected = variantIdSelected,
    )
}

fun AppPdpRating?.toRatingUi(): RatingUi {
    return when (this) {
        is AppPdpRating.DoNotReview -> RatingUi(
            ratingType = RatingTypeUi.DO_NOT_REVIEW
        )

        is AppPdpRating.NotReviewed -> RatingUi(
            ratingType = RatingTypeUi.NOT_REVIEWED
        )

        is AppPdpRating.Reviewed -> {
            val overall = overallRating?.toFloat()
            val reviewCounts = totalReviewCount
            // A Reviewed rating becomes REVIEWED only when both the overall rating and the review
            // count are present. For example, a rating of 4.5 with a null count falls back to
            // NOT_REVIEWED.
            if (overall != null && reviewCounts != null) RatingUi(
                ratingType = RatingTypeUi.REVIEWED,
                rating = overall,
                totalReviewCount = reviewCounts
            ) else RatingUi(
                ratingType = RatingTypeUi.NOT_REVIEWED
            )
        }

        // A missing rating is shown the same way as an unreviewed product.
        null -> RatingUi(
            ratingType = RatingTypeUi.NOT_REVIEWED
        )
    }
}
