package com.tortevio.product.substitution

import app.analytics2.DimensionsBuilder
import android.os.Bundle
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.design.state.TrackingState
import app.ecommerce.EcommerceTracker
import labeltext.LabelKey
import app.offer.BffProductState
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * Each subclass fixes the action, category, label and value. Page type and sub-type are read from
 * the view model each time create() runs.
 */
sealed class ProductAnalyticsEvent(
    private val action: String?,
    private val category: String?,
    private val label: String?,
    private val value: String?,
    private val dimensions: (DimensionsBuilder.() -> Unit)?,
    private val viewModel: BaseViewModel
): TaggingEventFactory {

    override fun create(): TaggingEvent {
        return TaggingEvent(
            pageType = viewModel.pageType,
            pageSubType = viewModel.pageSubType,
            category = category ?: "ecommerce",
            action = action,
            label = label,
            value = value,
            dimensions = dimensions
        )
    }

    class ProductsImpressionEvent(
        products: List<BffProductState>,
        viewModel: BaseViewModel
    ): ProductAnalyticsEvent(
        action = "products_impression",
        category = "merch",
        label = EcommerceTracker.IdFormatter.joinIdsWithIndex(products.map { it.id }),
        value = products.size.toString(),
        dimensions = {
            setDisplayType(viewModel.displayType)
            setProductList(LabelKey.T2S_UNAVAILABLE.value)
            setExtraDimensions(OfferDimension(products).toBundle())
        },
        viewModel = viewModel
    )

    data class OfferDimension(
        val products: List<BffProductState>
    ) {
        // Merges the tracking bundle of every product, keyed by its position in the list.
        fun toBundle(): Bundle {
            val bundle = Bundle()
            // A product whose tracking is not a Default state still contributes, with an empty
            // component list. A null inner bundle is skipped. If two products share a key, the
            // later one wins.
            products.forEachIndexed { index, product ->
                val tracking = product.tracking as? TrackingState.Default
                EcommerceTracker.BundleFactory.listBundle(
                    offerIds = tracking?.offerIds ?: emptyList(),
                    productIndex = index,
                    0
                )?.let { innerBundle ->
                    bundle.putAll(innerBundle)
                }
            }
            return bundle
        }
    }
}
