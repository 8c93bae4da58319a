/*
 * Sets an analytics event builder's category to UNIVERSE and returns nothing.
 */
package com.tortevio

import tracking.TaggingEventBuilder as AnalyticsEvent

internal object UniverseTrackerAction : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        event.setCategory("UNIVERSE")
    }
}
