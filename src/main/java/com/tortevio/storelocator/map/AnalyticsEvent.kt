/*
 * Defines the map screen's analytics events as a sealed hierarchy whose subclasses fix the
 * category, action, label and value, and build pairs them with a page type and subtype to produce
 * a TaggingEvent.
 */
package com.tortevio.storelocator.map

import tracking.TaggingEvent

internal sealed class AnalyticsEvent(
        private val category: String,
        private val action: String,
        private val label: String? = null,
        private val value: String? = null,
) {
    fun build(pageType: String, pageSubType: String): TaggingEvent {
        return TaggingEvent(
                pageType, pageSubType,
                category, action, label, value
        )
    }

    class NavigationEvent(category: String,
                          label: String,
                          action: String) : AnalyticsEvent(category = category, label = label, action = action)

    /**
     * The category and label are fixed, so callers supply only the search text and an action.
     */
    class KeywordSearchEvent(value: String,
                             action: String) : AnalyticsEvent(category = "navigation_instore",
            label = "keyword_search",
            value = value, action = action)
}
