/*
 * Subclasses define analytics events purely through constructor arguments; create() copies them
 * unchanged into a TaggingEvent, so pageType, pageSubType and category stay LOYALTY, LOYALTY and
 * navigation unless a subclass overrides them.
 */
package com.tortevio.loyalty.detail

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

internal sealed class PageTrackingEvent(
    private val pageType: String = "LOYALTY",
    private val pageSubType: String = "LOYALTY",
    private val category: String = "navigation",
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {
    override fun create(): TaggingEvent {
        return TaggingEvent(
            pageType = pageType,
            pageSubType = pageSubType,
            category = category,
            action = action,
            label = label,
            value = value,
            dimensions = dimensions
        )
    }

    /**
     * Both events are classes, so each instantiation is a new factory; value and dimensions remain
     * null.
     */
    class ShowMyCardLoyalty : PageTrackingEvent(action = "show_my_card_loyalty", label = "click")
    class GoChallenge : PageTrackingEvent(action = "go_challenge", label = "click")

}
