/*
 * Defines account home analytics events as singletons whose constructor arguments feed one shared
 * create(), which wraps them in a TaggingEvent with a fixed page type and subtype.
 */
package com.tortevio.account

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class AccountTrackingEvent(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val category: String,
    private val dimensions: ((DimensionsBuilder) -> Unit)? = null
): TaggingEventFactory {
    /**
     * Builds a new TaggingEvent on each call; label, value and dimensions stay null unless a
     * subclass supplies them, and none of the objects here set value or dimensions.
     */
    override fun create() = TaggingEvent(
        pageType = "ACCOUNT",
        pageSubType = "ACCOUNT_HOME",
        category = category,
        action = action,
        label = label,
        value = value,
        dimensions = dimensions
    )

    /**
     * Shares the order_reminder action with the impression event; only the label tells a click
     * from an impression.
     */
    object OrderReminderClickEvent : AccountTrackingEvent(
        action = "order_reminder",
        label = "click_unknown",
        category = "customer"
    )

    object OrderReminderImpressionEvent : AccountTrackingEvent(
        action = "order_reminder",
        label = "impression_unknown",
        category = "customer"
    )

    object MessageClickEvent : AccountTrackingEvent(
        action = "message",
        label = "click",
        category = "navigation"
    )

    object IncompleteProfileLayerClickEvent : AccountTrackingEvent(
        action = "incomplete_profile_marker",
        label = "layer_my_information",
        category = "navigation"
    )

    object MyNotificationLayerClickEvent : AccountTrackingEvent(
        action = "clic",
        label = "layer_my_notification",
        category = "navigation"
    )
}
