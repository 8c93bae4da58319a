/*
 * Builds analytics tagging events. Each subclass fixes a category and action and passes its label
 * and value to the base constructor. create() copies those stored fields, unchanged, into a new
 * TaggingEvent. None of the three subclasses sets pageType, pageSubType or dimensions, so they
 * keep their defaults: empty strings and null.
 */
package com.tortevio.order.online.again

import app.analytics2.DimensionsBuilder
import app.offer.BffProductState
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class AnalyticsEvent(
    private val pageType: String = "",
    private val pageSubType: String = "",
    private val category: String,
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: ((DimensionsBuilder) -> Unit)? = null,
) : TaggingEventFactory {

    override fun create(): TaggingEvent {
        return TaggingEvent(pageType, pageSubType, category, action, label, value, dimensions)
    }

    class ProductAddToCart(
        product: BffProductState,
    ) : AnalyticsEvent(
        category = "ecommerce",
        action = "addtocart",
        label = product.id,
        value = product.bestOffer?.price?.price?.format(),
    )

    class SubstitutionStart(productId: String) : AnalyticsEvent(
        category = "merch",
        action = "substitution_start",
        label = productId,
    )

    class ProductDetailsView(productId: String) : AnalyticsEvent(
        category = "merch",
        action = "productdetails",
        label = productId,
    )

    companion object {
        /**
         * Makes one ProductAddToCart per product, in list order; an empty list gives an empty
         * list.
         */
        fun fromProducts(products: List<BffProductState>): List<AnalyticsEvent> = products.map(::ProductAddToCart)
    }
}
