/*
 * Builds analytics tagging events for product-page actions: each nested class fixes the action,
 * label, value, category and dimension setup in its superclass call, and create() turns these into
 * a TaggingEvent. Page type and subtype come from the view model passed in, read only when
 * create() runs. Events built from ProductDetailUi take the price of the first selected offer,
 * while those built from BffProductState read the product's own price; the Encoded variants send
 * the product id through TrackingEncoder as the label.
 */
package com.tortevio.online.pdp

import android.os.Bundle
import app.analytics2.DimensionsBuilder
import com.tortevio.core.viewmodel.BaseViewModel
import encoding.TrackingEncoder
import labeltext.LabelKey
import app.offer.BffProductState
import app.product.detail.ProductDetailUi
import tracking.TaggingEvent
import tracking.TaggingEventFactory
import app.util.toHundredths

sealed class PdpEvent(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val category: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null,
    private val viewModel: BaseViewModel,
) : TaggingEventFactory {
    /**
     * A null category falls back to ecommerce; label, value and dimensions pass through unchanged,
     * so a null dimensions lambda (as in ClientsReviewsEvent or ShowPriceEvent) stays null rather
     * than becoming an empty one.
     */
    override fun create(): TaggingEvent {
        return TaggingEvent(
            pageType = viewModel.pageType,
            pageSubType = viewModel.pageSubType,
            category = category ?: "ecommerce",
            action = action,
            label = label,
            value = value,
            dimensions = dimensions,
        )
    }

    /**
     * Value is the price of the first selected offer in hundredths, as text. With no selected
     * offer or a null price part, the value is null.
     */
    class AddToCartEvent(product: ProductDetailUi, viewModel: BaseViewModel) : PdpEvent(
        "addtocart",
        product.id,
        product.offerState.find { it.isSelected }?.offerUi?.priceUi?.price?.amount?.value?.toHundredths()?.toString(),
        dimensions = {},
        viewModel = viewModel,
    )

    /**
     * Inside the lambda, dimensions names this class's Bundle parameter, not the superclass
     * property; the lambda holds the bundle and runs only when a DimensionsBuilder applies it.
     * With a null bundle, only the product list is set.
     */
    class AddToCartBundleEvent(product: BffProductState, viewModel: BaseViewModel, dimensions: Bundle?) : PdpEvent(
        "addtocart",
        product.id,
        product.priceUi?.price?.amount?.value?.toHundredths()?.toString(),
        dimensions = {
            setProductList(LabelKey.T2S.value)
            dimensions?.let { setExtraDimensions(it) }
        },
        viewModel = viewModel,
    )

    /**
     * Same action and value as AddToCartEvent; only the label differs, being the encoded product
     * id.
     */
    class AddToCartEncodedEvent(product: ProductDetailUi, viewModel: BaseViewModel) : PdpEvent(
        "addtocart",
        TrackingEncoder.encode(product.id),
        product.offerState.find { it.isSelected }?.offerUi?.priceUi?.price?.amount?.value?.toHundredths()?.toString(),
        dimensions = {},
        viewModel = viewModel,
    )

    /**
     * No value is sent; the empty dimensions lambda is non-null, unlike events that omit
     * dimensions.
     */
    class AddToListEvent(product: ProductDetailUi, viewModel: BaseViewModel) : PdpEvent(
        "addtolist",
        product.id,
        dimensions = {},
        viewModel = viewModel,
    )

    class AddToListBundleEvent(productId: String, viewModel: BaseViewModel, dimensions: Bundle?) : PdpEvent(
        "addtolist",
        productId,
        dimensions = {
            dimensions?.let { setExtraDimensions(it) }
        },
        viewModel = viewModel,
    )

    class ProductsImpressionEvent(
        productDetailState: ProductDetailUi,
        viewModel: BaseViewModel,
    ) : PdpEvent(
        "products_impression",
        productDetailState.id,
        category = "merch",
        dimensions = {},
        viewModel = viewModel,
    )

    class RemoveFromCartEvent(product: ProductDetailUi, viewModel: BaseViewModel) : PdpEvent(
        "removefromcart",
        product.id,
        product.offerState.find { it.isSelected }?.offerUi?.priceUi?.price?.amount?.value?.toHundredths()?.toString(),
        dimensions = {},
        viewModel = viewModel,
    )

    class RemoveFromCartBundleEvent(product: BffProductState, viewModel: BaseViewModel, dimensions: Bundle?) : PdpEvent(
        "removefromcart",
        product.id,
        product.priceUi?.price?.amount?.value?.toHundredths()?.toString(),
        dimensions = {
            setProductList(LabelKey.T2S.value)
            dimensions?.let { setExtraDimensions(it) }
        },
        viewModel = viewModel,
    )

    class RemoveFromCartEncodedEvent(product: ProductDetailUi, viewModel: BaseViewModel) : PdpEvent(
        "removefromcart",
        TrackingEncoder.encode(product.id),
        product.offerState.find { it.isSelected }?.offerUi?.priceUi?.price?.amount?.value?.toHundredths()?.toString(),
        dimensions = {},
        viewModel = viewModel,
    )

    class ClientsReviewsEvent(viewModel: BaseViewModel) : PdpEvent(
        "clients_reviews",
        category = "navigation",
        viewModel = viewModel,
    )

    /**
     * Arguments are positional: the action carries the chosen app name (chosenApp mail gives
     * share_product_network_mail), the label is product_share, the value is the SKU rather than
     * the id, and the category is merch.
     */
    class ShareProductNetworkEvent(
        chosenApp: String,
        product: ProductDetailUi,
        viewModel: PDPViewModel,
    ) : PdpEvent(
        "share_product_network_${chosenApp}",
        "product_share",
        product.sku,
        "merch",
        viewModel = viewModel,
    )

    /**
     * Unlike the other two share events, the value here is product.id, and any BaseViewModel is
     * accepted.
     */
    class ShareProductEvent(product: ProductDetailUi, viewModel: BaseViewModel) : PdpEvent(
        "share_product",
        "product_share",
        product.id,
        "merch",
        viewModel = viewModel,
    )

    class ShareProductCopyLinkEvent(product: ProductDetailUi, viewModel: PDPViewModel) : PdpEvent(
        "share_product_copy_link",
        "product_share",
        product.sku,
        "merch",
        viewModel = viewModel,
    )

    class ShowPriceEvent(productId: String, viewModel: BaseViewModel) : PdpEvent(
        "show_price",
        productId,
        viewModel = viewModel,
    )

    /**
     * Same action and label as ShowPriceEvent, but also sets the product list dimension;
     * ShowPriceEvent sends null dimensions.
     */
    class ShowPriceTrackedEvent(productId: String, viewModel: BaseViewModel) : PdpEvent(
        "show_price",
        productId,
        dimensions = {
            setProductList(LabelKey.T2S.value)
        },
        viewModel = viewModel,
    )
}
