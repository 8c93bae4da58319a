/*
 * Defines the app's analytics events as one sealed hierarchy, where each subclass fixes or derives
 * the page, action, category and label fields. create() then copies those fields into a
 * TaggingEvent. Unless a subclass overrides them, pageType stays "CONTENT" and category stays
 * "navigation".
 */
package com.tortevio

import android.net.Uri
import app.analytics2.DimensionsBuilder
import searchtracking.SearchLabels
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class AnalyticsEvent(
    private val pageType: String = "CONTENT",
    private val pageSubType: String,
    private val action: String,
    private val category: String = "navigation",
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {

    /**
     * Fields are passed through unchanged; the dimensions lambda is handed over as is and is not
     * invoked here.
     */
    override fun create(): TaggingEvent =
        TaggingEvent(
            pageType = pageType,
            pageSubType = pageSubType,
            category = category,
            action = action,
            label = label,
            value = value,
            dimensions = dimensions
        )

    /**
     * Action, category and label are chosen from the tab id. For example,
     * navigation_identification with isConnected false gives "account_connection", "navigation"
     * and "my_account_anonymous". navigation_loyalty gives "loyalty", "customer" and "tabbar". Any
     * unlisted id falls back to "home_ecommerce", "navigation" and "tabbar".
     */
    class TabBarEvent(
        itemId: Int,
        isConnected: Boolean
    ) : AnalyticsEvent(
        pageSubType = "CATEGORY",
        action = when (itemId) {
            R.id.navigation_delivery -> "home_instore"
            R.id.navigation_identification -> "account_connection"
            R.id.navigation_loyalty -> "loyalty"
            else -> "home_ecommerce"
        },
        category = when (itemId) {
            R.id.navigation_loyalty -> "customer"
            else -> "navigation"
        },
        label = when (itemId) {
            R.id.navigation_identification -> when {
                isConnected -> "my_account"
                else -> "my_account_anonymous"
            }
            else -> "tabbar"
        }
    )

    /**
     * A stateless singleton, because every field is constant; the same holds for the next two
     * objects.
     */
    object SearchClickEvent : AnalyticsEvent(
        pageType = "SEARCH",
        pageSubType = "SEARCH_LAYER",
        action = "start_search",
        category = "search",
        label = "click"
    )

    object StartSearchLayerEvent : AnalyticsEvent(
        pageType = "SEARCH",
        pageSubType = "SEARCH_LAYER",
        action = "noresult",
        category = "search",
        label = "start_search"
    )

    object NoResultLayerEvent : AnalyticsEvent(
        pageType = "SEARCH",
        pageSubType = "SEARCH_LAYER",
        action = "noresult",
        category = "search",
        label = "layer_navigation"
    )

    /**
     * The keyword is lowercased before being used as the label, so "Pasta" and "pasta" report the
     * same value.
     */
    class SubmitSearchEvent(
        keyword: String
    ) : AnalyticsEvent(
        pageType = "SEARCH",
        pageSubType = "SEARCH_LAYER",
        action = "submit_search",
        category = "search",
        label = keyword.lowercase()
    )

    /**
     * The label is built by SearchLabels from the typed text together with the list of suggested
     * keywords.
     */
    class SuggestActiveEvent(
        searchKeyword: String,
        keywords: List<String>
    ) : AnalyticsEvent(
        pageType = "SEARCH",
        pageSubType = "SEARCH_LAYER",
        action = "suggest_active",
        category = "search",
        label = SearchLabels.suggestionsLabel(searchKeyword, keywords)
    )

    class SuggestKeywordsEvent(
        searchKeyword: String,
        keywordSelected: String
    ) : AnalyticsEvent(
        pageType = "SEARCH",
        pageSubType = "SEARCH_LAYER",
        action = "suggest_keywords",
        category = "search",
        label = SearchLabels.selectionLabel(searchKeyword, keywordSelected)
    )

    class SuggestCategoriesEvent(
        searchKeyword: String,
        keywordSelected: String
    ) : AnalyticsEvent(
        pageType = "SEARCH",
        pageSubType = "SEARCH_LAYER",
        action = "suggest_categories_shelves",
        category = "search",
        label = SearchLabels.selectionLabel(searchKeyword, keywordSelected)
    )

    /**
     * Uses the default "CONTENT" page type. Query parameters are added to the dimensions only when
     * the lambda later runs with a non-null uri; a null uri leaves the dimensions untouched.
     */
    class HomepageSourceEvent(
        source: String,
        uri: Uri?
    ) : AnalyticsEvent(
        pageSubType = "HOMEPAGE",
        action = "source",
        label = source,
        dimensions = {
            uri?.let { setQueryParams(it) }
        }
    )
}
