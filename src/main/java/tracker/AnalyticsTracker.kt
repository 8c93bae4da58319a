/*
 * Declares page and event tracking. Both take a page type and subtype plus an optional lambda that
 * adds dimensions, and each event field may be null.
 */
package tracker

import app.analytics2.DimensionsBuilder

interface AnalyticsTracker {

    fun trackPage(
        pageType: String,
        pageSubType: String,
        screenNameBuilder: String,
        dimensions: (DimensionsBuilder.() -> Unit)?
    )

    fun trackEvent(
        pageType: String,
        pageSubType: String,
        category: String?,
        action: String?,
        label: String?,
        value: String?,
        dimensions: (DimensionsBuilder.() -> Unit)?
    )
}
