/*
 * Builds analytics tagging events and tracking bundles for the product list page. Each nested
 * event class fixes an action, a category, a label, a value and an optional dimensions block, and
 * passes them to the sealed base, which wraps them in a TaggingEvent whose page type is always
 * "PRODUCT_LIST". The companion object separately flattens mixed list items into one Bundle,
 * tagging each product with its position.
 */
package com.tortevio.online.plp

import android.os.Bundle
import app.analytics2.DimensionsBuilder
import app.ecommerce.EcommerceTracker
import app.offer.ProductUi
import app.plp.mapper.FakeButterflyState
import app.util.toHundredths
import com.tortevio.core.route.activity.AppFilterUi
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1
import labeltext.LabelKey
import labeltext.LabelText
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * Category defaults to "ecommerce", and only the add and remove cart events rely on that default.
 * The dimensions block is stored as is and handed to TaggingEvent without being run here.
 */
sealed class PlpAnalyticsEvent(
    action: String,
    category: String = "ecommerce",
    private val label: String? = null,
    private val value: String? = null,
    private val displayType: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null,
) : TaggingEventFactory {

    private val action2 = action
    private val category = category

    /**
     * The caller chooses the page sub type. Every other argument comes from the values fixed at
     * construction, passed in the order category, action, label, value, dimensions.
     */
    fun buildEvent(pageSubType: String) =
        TaggingEvent("PRODUCT_LIST", pageSubType, category, action2, label, value, dimensions)

    companion object BundleFactory {

        // The outer index counts every item, so skipped item types and empty fake butterflies
        // still use up a position. A lone product gets inner position 0. Container items give each
        // of their products its own inner index but share the outer one. For example, [product,
        // carousel of 2] leads to calls with (0,0), (0,1) and (1,1). Bundle.putAll overwrites
        // matching keys, so if two list bundles share a key, the later one wins.
        fun buildBundle(data: List<BasePlpItemV1>): Bundle {
            val bundle = Bundle()
            for ((index, item) in data.withIndex()) {
                when (item) {
                    is AppPlpProductV1 -> {
                        val offerBundle = offerBundle(item, 0, index)
                        if (offerBundle != null) {
                            bundle.putAll(offerBundle)
                        }
                    }
                    is BasePlpItemV1.AppPlpCarousel -> {
                        for ((carouselIndex, product) in item.products.withIndex()) {
                            val offerBundle = offerBundle(product, carouselIndex, index)
                            if (offerBundle != null) {
                                bundle.putAll(offerBundle)
                            }
                        }
                    }

                    is BasePlpItemV1.AppPlpFakeButterfly -> {
                        // The single product is nullable. When it is null, this item adds nothing.
                        item.products?.also {
                            val offerBundle = offerBundle(it, 0, index)
                            if (offerBundle != null) {
                                bundle.putAll(offerBundle)
                            }
                        }
                    }

                    is BasePlpItemV1.AppPlpHub ->
                        for ((hubIndex, product) in item.items.withIndex()) {
                            // Hub items are handled like carousel products: the hub index is the
                            // inner position and the list index is the outer one.
                            val offerBundle = offerBundle(product, hubIndex, index)
                            if (offerBundle != null) {
                                bundle.putAll(offerBundle)
                            }
                        }

                    is BasePlpItemV1.AppPlpRecommendation -> {
                        for ((carouselIndex, product) in item.products.withIndex()) {
                            val offerBundle = offerBundle(product, carouselIndex, index)
                            if (offerBundle != null) {
                                bundle.putAll(offerBundle)
                            }
                        }
                    }
                    else -> { }
                }
            }
            return bundle
        }

        // A null promotionPosition becomes the string "null" through toString(), while a null id
        // or name is stored as a null entry.
        fun promotionBundle(promotionId: String?, promotionName: String?, promotionPosition: Int?, customDimValue: String): Bundle {
            val bundle = Bundle()

            bundle.putString("data_campaign_id", promotionId)
            bundle.putString("data_tracking_label", promotionName)
            bundle.putString("tracking_position", promotionPosition.toString())
            bundle.putString("cd27", customDimValue)

            return bundle
        }

        // The offer's tracking offer ids and both positions go to EcommerceTracker. A null result
        // is skipped by each caller.
        private fun offerBundle(offer: AppPlpProductV1, carouselIndex: Int, index: Int): Bundle? {
            val trackingOfferId = offer.tracking.offerIds
            return EcommerceTracker.BundleFactory.listBundle(
                trackingOfferId,
                carouselIndex,
                index)
        }
    }

    /**
     * This event uses the default "ecommerce" category. The label is the product id, and the value
     * is the product price passed through toHundredths and turned into a string. Extra dimensions
     * are applied after the product list and display type.
     */
    class AddToCartEvent(
        product: ProductUi,
        displayType: String,
        dimensions: Bundle?,
        productFlowOrigin: String?
    )

        : PlpAnalyticsEvent(
        "addtocart",
        label = product.id,
        value = product.price.amount.value.toHundredths().toString(),
        dimensions = {
            setProductList(productFlowOrigin)
            setDisplayType(displayType)
            if (dimensions != null) {
                setExtraDimensions(dimensions)
            }
        }
    )

    /**
     * Same action, category and dimensions as ProductsImpressionSimpleEvent below. The label also
     * serves as the product list name.
     */
    class ProductsImpressionEvent(label: String, value: String, dimensions: Bundle?)
        : PlpAnalyticsEvent(
        "products_impression",
        "merch",
        label = label,
        value = value,
        dimensions = {
            setProductList(label)
            if (dimensions != null) {
                setExtraDimensions(dimensions)
            }
        }
    )

    class ProductsImpressionSimpleEvent(label: String, value: String, dimensions: Bundle?)
        : PlpAnalyticsEvent(
        "products_impression",
        "merch",
        label = label,
        value = value,
        dimensions = {
            setProductList(label)
            if (dimensions != null) {
                setExtraDimensions(dimensions)
            }
        }
    )

    /**
     * The "search-" prefix goes on both the label and the product list, so "shoes" becomes
     * "search-shoes".
     */
    class SearchImpressionEvent(label: String, value: String, dimensions: Bundle?)
        : PlpAnalyticsEvent(
        "products_impression",
        "merch",
        label = "search-$label",
        value = value,
        dimensions = {
            setProductList("search-$label")
            if (dimensions != null) {
                setExtraDimensions(dimensions)
            }
        }
    )

    /**
     * There is no dimensions block, so the base passes null to TaggingEvent.
     */
    class PromotionsImpressionEvent(label: String, value: String)
        : PlpAnalyticsEvent(
        "promotions_impression",
        "merch",
        label = label,
        value = value,
    )

    /**
     * The caller supplies the action, and the category is fixed to "merch".
     */
    class MerchActionEvent(action: String, label: String)
        : PlpAnalyticsEvent(
        action,
        "merch",
        label = label
    )

    class PromotionsUntrackedImpressionEvent(label: String, value: String)
        : PlpAnalyticsEvent(
        "promotions_withouttrackedlink_impression",
        "merch",
        label = label,
        value = value,
    )

    class CapsuleValidationEvent(label: String)
        : PlpAnalyticsEvent(
        "capsule_validation",
        "merch",
        label = label
    )

    /**
     * The label gets an "N1_" prefix, so "home" becomes "N1_home". The display type is always
     * "NO_RESULT".
     */
    class LayerNavigationEvent(label: String)
        : PlpAnalyticsEvent(
        "layer_navigation",
        "navigation",
        label = "N1_$label",
        dimensions = { setDisplayType("NO_RESULT") }
    )

    /**
     * Both ids are joined with "|", so filter "size" with value "m" gives "size|m".
     */
    class QuickDeleteFacetTapEvent(filterId: String, filterValueId: String)
        : PlpAnalyticsEvent(
        "quick_delete_facet_tap",
        "merch",
        label = "$filterId|$filterValueId"
    )

    /**
     * Only filters that have selected values contribute their ids. With a selected, b empty and c
     * selected, the label is "a|c". If nothing is selected, the label is empty.
     */
    class QuickFacetTapEvent(filters: List<AppFilterUi>)
        : PlpAnalyticsEvent(
        "quick_facet_tap",
        "merch",
        label = filters.filter { it.selectedValues.isNotEmpty() }.joinToString("|") { it.id },
        dimensions = {
            setProductsFrom(LabelText.create(LabelKey.OFFER_SIBLING_DISCOUNT))
        }
    )

    /**
     * A missing product gives an empty label. The state's customDim is sent as the products-from
     * dimension.
     */
    class PromotionStateImpressionEvent(state: FakeButterflyState)
        : PlpAnalyticsEvent(
        "promotions_withouttrackedlink_impression",
        "merch",
        label = state.product?.id ?: "",
        dimensions = {
            setProductsFrom(state.customDim)
        }
    )

    class KeywordsValidationEvent(label: String)
        : PlpAnalyticsEvent(
        "keywords_validation",
        "merch",
        label = label
    )

    class ProductDetailsEvent(label: String)
        : PlpAnalyticsEvent(
        "productdetails",
        "merch",
        label = label
    )

    /**
     * Mirrors AddToCartEvent, including the default category, price value and dimension order.
     * Only the action differs.
     */
    class RemoveFromCartEvent(
        product: ProductUi,
        displayType: String,
        dimensions: Bundle?,
        productFlowOrigin: String?
    )

        : PlpAnalyticsEvent(
        "removefromcart",
        label = product.id,
        value = product.price.amount.value.toHundredths().toString(),
        dimensions = {
            setProductList(productFlowOrigin)
            setDisplayType(displayType)
            if (dimensions != null) {
                setExtraDimensions(dimensions)
            }
        }
    )

    /**
     * Uses an empty page sub type. Callers that need a sub type call buildEvent directly.
     */
    override fun create(): TaggingEvent {
        return buildEvent("")
    }

}
