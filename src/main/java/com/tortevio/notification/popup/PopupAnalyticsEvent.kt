/*
 * Defines the popup's three tracking events: displayed, accepted and refused. All three share one
 * label and the customer category, and create() turns each into a TaggingEvent.
 */
package com.tortevio.notification.popup

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class PopupAnalyticsEvent(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val category: String,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {

    object Displayed : PopupAnalyticsEvent("display",
        "auchan_notif_popin", category = "customer")

    object Accepted : PopupAnalyticsEvent("accepted",
        "auchan_notif_popin", category = "customer")

    object Refused : PopupAnalyticsEvent("refused",
        "auchan_notif_popin", category = "customer")

    /**
     * The first two fields are fixed, and the rest pass through; value and dimensions stay null
     * for all three objects.
     */
    override fun create(): TaggingEvent =
        TaggingEvent("CUSTOMER", "NOTIFICATIONS", category, action, label, value, dimensions)
}
