/*
 * Builds analytics tagging events for adding and removing products from the cart. Each nested
 * subclass fixes an action, a product label, a price value and a dimensions block, and create()
 * joins them with the view model's page type and subtype.
 */
package com.tortevio.online.selector

import android.os.Bundle
import app.analytics2.DimensionsBuilder
import app.ecommerce.EcommerceTracker
import app.offer.ProductUi
import app.product.detail.OfferUiState
import app.product.detail.toCouponLine
import app.util.toHundredths
import com.tortevio.core.viewmodel.BaseViewModel
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * The private constructor means only the nested subclasses can extend this class.
 */
public abstract class ProductAnalyticsEvent private constructor(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val category: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null,
    private val viewModel: BaseViewModel
) : TaggingEventFactory {

    override fun create(): TaggingEvent {
        // A null category falls back to "ecommerce", and neither subclass passes one.
        return TaggingEvent(viewModel.pageType, viewModel.pageSubType, category ?: DEFAULT_CATEGORY, action, label, value, dimensions)
    }

    public class AddToCart(
        productId: String,
        offer: OfferUiState?,
        viewModel: BaseViewModel,
        cd27: String?
    ): ProductAnalyticsEvent(action = "addtocart",
            label = productId,
            value = offer?.priceUi?.price?.amount?.value?.toHundredths()?.toString(),
            dimensions = {
                setProductList(cd27)
                setExtraDimensions(offer?.toCouponLine().toBundle())
            },
            viewModel = viewModel
    )

    public class RemoveFromCart(
        productId: String,
        offer: OfferUiState?,
        viewModel: BaseViewModel
    ): ProductAnalyticsEvent(action = "removefromcart",
            label = productId,
            value = offer?.priceUi?.price?.amount?.value?.toString(),
            dimensions = {
                setExtraDimensions(offer?.toCouponLine().toBundle())
            },
            viewModel = viewModel
    )

    public companion object {
        private const val DEFAULT_CATEGORY = "ecommerce"

        public fun ProductUi?.toBundle(): Bundle =
            Bundle().apply {
                // A null receiver skips putAll, so the Bundle stays empty; otherwise the product
                // data is added at index 0.
                this@toBundle?.let {
                    putAll(EcommerceTracker.BundleFactory.productUiBundle(productUi = it, productIndex = 0))
                }
            }
    }
}
