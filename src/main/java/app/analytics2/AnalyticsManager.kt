/*
 * Gives the app one entry point for analytics. Every method forwards to the injected
 * AnalyticsTracker except ScreenTracker, which sends a bare screen name through Solraren. Events
 * arrive as a TaggingEvent, as a factory that builds one, or as loose fields. Page views get a
 * slash-joined screen name built here.
 */
package app.analytics2

import android.util.Log
import app.util.logTag
import sb.Solraren
import tracker.AnalyticsTracker
import tracking.TaggingEvent
import tracking.TaggingEventFactory
import javax.inject.Inject

class AnalyticsManager @Inject constructor(private val analyticsTrack: AnalyticsTracker) {

    companion object

    fun trackEvent(event: TaggingEvent) {
        analyticsTrack.trackEvent(
            pageType = event.pageType,
            pageSubType = event.pageSubType,
            category = event.category,
            action = event.action,
            label = event.label,
            value = event.value,
            dimensions = event.dimensions
        )
        Log.d(this.logTag(), "AnalyticsManager : trackEvent = $event")
    }

    /**
     * Builds the event from the factory only at call time, then follows the same forwarding and
     * logging path as trackEvent.
     */
    fun trackEventFromBuilder(event: TaggingEventFactory) {
        trackEvent(event.create())
    }

    /**
     * Unlike trackEvent, passes the fields straight through without logging them.
     */
    fun trackEventFields(
        pageType: String,
        pageSubType: String,
        category: String?,
        action: String? = null,
        label: String? = null,
        value: String? = null,
        dimensions: (DimensionsBuilder.() -> Unit)? = null,
    ) {
        analyticsTrack.trackEvent(
            pageType,
            pageSubType,
            category,
            action,
            label,
            value,
            dimensions,
        )
    }

    fun trackPageWithParams(
        pageType: String,
        pageSubType: String,
        params: List<String>? = null,
        dimensions: (DimensionsBuilder.() -> Unit)? = null
    ) {
        // Joins page type, sub type and any params with slashes. For example, home, cart and [a,
        // b] give "home/cart/a/b", while a null or empty params list gives "home/cart".
        val screenName = buildString {
            append(pageType)
            append("/")
            append(pageSubType)
            params?.forEach { param ->
                append("/")
                append(param)
            }
        }
        analyticsTrack.trackPage(pageType, pageSubType, screenName, dimensions)
    }

    /**
     * Does not use the injected tracker, so screens sent here get no dimensions and no page hit.
     */
    object ScreenTracker {
        fun trackScreen(screenName: String) {
            Solraren.send(screenName)
            Log.d("CSLIB Analytics", "screenName -> $screenName")
        }
    }
}
