/*
 * Defines the fixed set of cart and scan tracking events. Each subtype fills the shared
 * constructor with its own page subtype, category, action and optional label and value, and
 * create() passes these to a new TaggingEvent. No subtype overrides pageType or dimensions, so
 * pageType is always "SCANTOGO" and dimensions always null. Objects cover events with no per-call
 * data; classes take a source string or a product.
 */
package com.tortevio.scan2go.cart

import app.analytics2.DimensionsBuilder
import com.tortevio.scan2go.cart.model.Product
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class AnalyticsEvent(
    private val pageType: String = "SCANTOGO",
    private val pageSubType: String = "SCANTOGO_CART",
    private val category: String?,
    private val action: String?,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: ((DimensionsBuilder) -> Unit)? = null
) : TaggingEventFactory {

    /**
     * Builds a fresh TaggingEvent from the stored fields on every call.
     */
    override fun create() =
        TaggingEvent(pageType, pageSubType, category, action, label, value, dimensions)

    object UnknownProductEvent : AnalyticsEvent(
        pageSubType = "SCANTOGO_CART",
        category = "navigation",
        action = "error_notification",
        label = "unknown_product"
    )

    /**
     * Only "scan" maps to SCANTOGO_SCAN; any other value, such as "search", falls to SCANTOGO_CART
     * while still being sent unchanged as the label.
     */
    class AddToCartPathEvent(
        from: String
    ) : AnalyticsEvent(
        pageSubType = when (from) {
            "scan" -> "SCANTOGO_SCAN"
            else -> "SCANTOGO_CART"
        },
        category = "ecommerce",
        action = "addtocart_path",
        label = from
    )

    /**
     * The product's code becomes the label and its price the value.
     */
    class RemoveFromCartEvent(product: Product) : AnalyticsEvent(
        pageSubType = "SCANTOGO_SCAN",
        category = "ecommerce",
        action = "removefromcart",
        label = product.code,
        value = product.price
    )


    class AddToCartEvent(product: Product) : AnalyticsEvent(
        pageSubType = "SCANTOGO_SCAN",
        category = "ecommerce",
        action = "addtocart",
        label = product.code,
        value = product.price
    )

    object GoCartLinkClickEvent : AnalyticsEvent(
        pageSubType = "SCANTOGO_CART",
        category = "navigation",
        action = "go_cart_link_click",
        label = "click"
    )

    object BackToScanEvent : AnalyticsEvent(
        pageSubType = "SCANTOGO_CART",
        category = "navigation",
        action = "click_cart_scan",
        label = "back_to_scan"
    )
}
