/*
 * Holds the immutable UI state for one product in the selector, and exposes it through
 * ProductStateContract.
 */
package productoffer.selector.state

import app.offer.ProductFlapState
import app.offer.ProductStateContract
import app.product.detail.FeatureItem
import app.product.detail.Offer
import app.product.detail.VariantLabel
import com.tortevio.design.model.RatingUi

/**
 * featureGroups is null when the source product has none. When built by the mapper, offerState is
 * always a list, possibly empty.
 */
data class ProductPririVanState(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val variantIdSelected: String?,
    val variantColorState: VariantLabel.ColorLabel?,
    val variantSizeState: VariantLabel.SizeLabel?,
    val headerFlap: ProductFlapState?,
    val rating: RatingUi,
    val offerState: List<Offer>?,
    val featureGroups: List<FeatureItem>?
) : ProductStateContract
