/*
 * Builds analytics events for the notification preference screen. Each subclass fixes a label and
 * maps its Boolean to the action activate or deactivate. create() then wraps the fields in a
 * TaggingEvent with page type CUSTOMER and subtype NOTIFICATIONS.
 */
package com.tortevio.notification.preferencecenter

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * The private constructor means only the nested subclasses can extend this class.
 */
internal sealed class PreferenceTrackingEvent private constructor(
    private val action: String,
    private val label: String?,
    private val value: String?,
    private val category: String,
    private val dimensions: ((DimensionsBuilder) -> Unit)?
) : TaggingEventFactory {

    /**
     * Builds a new TaggingEvent on each call; all three subclasses pass category customer and null
     * value and dimensions.
     */
    override fun create() = TaggingEvent(
        pageType = "CUSTOMER",
        pageSubType = "NOTIFICATIONS",
        category = category,
        action = action,
        label = label,
        value = value,
        dimensions = dimensions
    )

    class AllNotificationsEvent(state: Boolean) : PreferenceTrackingEvent(
        action = if (state) "activate" else "deactivate",
        label = "all_notification",
        value = null,
        category = "customer",
        dimensions = null
    )

    class PromotionNotificationEvent(state: Boolean) : PreferenceTrackingEvent(
        action = if (state) "activate" else "deactivate",
        label = "promotion_notification",
        value = null,
        category = "customer",
        dimensions = null
    )

    class OrderNotificationEvent(state: Boolean) : PreferenceTrackingEvent(
        action = if (state) "activate" else "deactivate",
        label = "order_notification",
        value = null,
        category = "customer",
        dimensions = null
    )
}
