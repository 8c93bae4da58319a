/*
 * Builds analytics tagging events for the frequent-products customer page. Each subclass fixes its
 * action, label, category and optional value, and create() adds the shared page type and sub-type.
 */
package com.tortevio.online.favorite

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * The private constructor limits events to the nested subclasses. Dimensions, when set, is a
 * builder lambda handed unchanged to TaggingEvent.
 */
sealed class FavoriteTrackingEvent private constructor(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val category: String,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {

    override fun create() = TaggingEvent(
        pageType = "CUSTOMER",
        pageSubType = "FREQUENT_PRODUCTS",
        category = category,
        action = action,
        label = label,
        value = value,
        dimensions = dimensions
    )

    /**
     * The product count is sent as a string value; for example, 12 products give "12".
     */
    class PreferredProductsImpressionEvent(
        productsSize: Int
    ) : FavoriteTrackingEvent(
        action = "myproducts",
        label = "preferredproducts_impression",
        value = productsSize.toString(),
        category = "customer",
        dimensions = null
    )

    /**
     * Value keeps its null default, so this event carries no value.
     */
    class AccountConnectionEvent : FavoriteTrackingEvent(
        action = "account_connection",
        label = "my_account_anonymous",
        category = "navigation",
        dimensions = null
    )
}
