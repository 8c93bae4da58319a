/*
 * Builds analytics tagging events for the product list page. Each subclass or object fixes an
 * action and a label, and create() wraps them in a TaggingEvent with page type PRODUCT_LIST and
 * category merch. pageSubType defaults to CATEGORY, and no subclass overrides it or sets a value
 * or dimensions.
 */
package com.tortevio.filter.products

import app.analytics2.DimensionsBuilder
import com.tortevio.core.route.activity.AppFilterUi
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class ProductListTracking(
    private val pageSubType: String = "CATEGORY",
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
): TaggingEventFactory {

    override fun create(): TaggingEvent = TaggingEvent(
        pageType = "PRODUCT_LIST",
        pageSubType = pageSubType,
        category = "merch",
        action = action,
        label = label,
        value = value,
        dimensions = dimensions
    )

    class ShelfValidationEvent(label: String) : ProductListTracking(
        action = "shelf_validation",
        label = label,
    )

    class MoreFiltersValidationEvent(filters: List<AppFilterUi>) : ProductListTracking(
        action = "facet_moreFilters_validation",
        label = filters.joinToString(separator = "%", transform = { filter ->
            "${filter.id}|${filter.values.joinToString(separator = "/") { it.label }}"
        })
    )

    /**
     * The reset and open events are singletons with fixed French labels, since they carry no
     * per-call data.
     */
    object FacetResetEvent : ProductListTracking(
        action = "facet_reset_validation",
        label = "Effacer les filtres"
    )

    object FacetMoreFiltersOpenEvent: ProductListTracking(
        action = "facet_moreFilters_open",
        label = "Plus de filtres"
    )
}
