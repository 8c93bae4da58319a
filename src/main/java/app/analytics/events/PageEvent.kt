/*
 * Builds analytics tagging events for four kinds of event: page displays, product list
 * impressions, cart changes and cross-sell modal closes. Each nested subclass fixes the action,
 * category, label and value it passes to the private base constructor, so these subclasses are the
 * only possible kinds. create() copies the stored fields into a TaggingEvent. Category defaults to
 * ecommerce unless a subclass sets merch.
 */
package app.analytics.events

import app.analytics2.DimensionsBuilder
import app.offer.CartAction
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * No subclass passes dimensions, so it stays null in every event built here.
 */
abstract class PageEvent private constructor(
    private val pageType: String,
    private val pageSubType: String,
    private val action: String,
    private val category: String = "ecommerce",
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: ((DimensionsBuilder) -> Unit)? = null
) : TaggingEventFactory {

    class MerchDisplayEvent(
        pageType: String,
        pageSubType: String
    ) :
        PageEvent(pageType, pageSubType, action = "display", category = "merch")

    class ProductsImpressionEvent(
        listName: String,
        numberOfProducts: String,
        pageType: String,
        pageSubType: String
    ) :
        PageEvent(
            pageType = pageType,
            pageSubType = pageSubType,
            action = "products_impression",
            label = listName,
            value = numberOfProducts
        )

    /**
     * Any CartAction other than ADD_TO_CART becomes removefromcart. The product id goes in the
     * label and the price in the value.
     */
    class CartActionEvent(
        pageType: String,
        pageSubType: String,
        productId: String,
        price: String,
        type: CartAction
    ) :
        PageEvent(
            pageType = pageType,
            pageSubType = pageSubType,
            action = if (type == CartAction.ADD_TO_CART) "addtocart" else "removefromcart",
            label = productId,
            value = price,
        )

    class CrossSellCloseEvent(
        pageType: String,
        pageSubType: String
    ) :
        PageEvent(
            pageType = pageType,
            pageSubType = pageSubType,
            action = "close",
            label = "cross_sell_modal",
            category = "merch"
        )

    /**
     * The arguments are positional, so their order must match TaggingEvent's parameters: category
     * comes before action here.
     */
    override fun create(): TaggingEvent =
        TaggingEvent(
            pageType,
            pageSubType,
            category,
            action,
            label,
            value,
            dimensions
        )
}
