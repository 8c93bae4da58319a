package extensions

import android.os.Bundle
import app.analytics2.AnalyticsManager
import app.ecommerce.EcommerceTracker
import app.offer.BffProductState
import com.tortevio.design.state.TrackingState

/**
 * Sends the products_impression event of a shown product list: the product ids with their
 * positions, their count, and the offer ids of each product under its own position.
 */
fun trackOfferStockSplit(
    items: List<BffProductState>,
    trackingManager: AnalyticsManager,
    pageType: String,
    displayType: String?,
    pageSubType: String,
    categoryId: String?
) {
    trackingManager.trackEventFields(
        pageType,
        pageSubType,
        "merch",
        "products_impression",
        label = EcommerceTracker.IdFormatter.joinIdsWithIndex(items.map { it.id }),
        value = items.size.toString()
    ) {
        setDisplayType(displayType)
        setProductList(categoryId)
        setExtraDimensions(Bundle().apply {
            items.forEachIndexed { index, item ->
                EcommerceTracker.BundleFactory.listBundle(
                    (item.tracking as? TrackingState.Default)?.offerIds.orEmpty(), index, 0
                )?.let { putAll(it) }
            }
        })
    }
}
