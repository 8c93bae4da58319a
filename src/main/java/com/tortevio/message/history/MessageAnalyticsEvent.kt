/*
 * Defines tagging events for the message history screen. Each subclass fixes its action, label and
 * category, and create() wraps them with the fixed page names MESSAGES and MESSAGES_HOME.
 */
package com.tortevio.message.history

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class MessageAnalyticsEvent(
    private val action: String, private val label: String? = null,
    private val value: String? = null,
    private val category: String,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null,
) : TaggingEventFactory {

    /**
     * Passes no value or dimensions, so both reach TaggingEvent as null.
     */
    object MessageReadEvent : MessageAnalyticsEvent(
        action = "messages",
        label = "message_read",
        category = "navigation"
    )

    override fun create(): TaggingEvent {
        return TaggingEvent(
            "MESSAGES",
            "MESSAGES_HOME",
            category,
            action,
            label,
            value,
            dimensions
        )
    }
}
