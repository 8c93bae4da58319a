/*
 * Builds tracking events for the push-login prompt. Each subclass fixes an action name and takes a
 * caller-supplied label. create() turns these into a TaggingEvent whose category is "navigation"
 * and whose page type and subtype are both empty strings.
 */
package com.tortevio.session.dialog

import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class PushLoginEvent private constructor(
    private val action: String,
    private val category: String = "navigation",
    private val label: String? = null,
) : TaggingEventFactory {
    private fun buildEvent(pageSubType: String) =
        TaggingEvent(
            pageType = "",
            pageSubType = pageSubType,
            category = category,
            action = action,
            label = label,
        )

    /**
     * The sub-type is always passed as an empty string, so every event from these factories
     * differs only in action and label.
     */
    override fun create(): TaggingEvent = buildEvent(pageSubType = "")

    class LoginPushEvent(label: String) :
        PushLoginEvent(
            label = label,
            action = "login_push_login",
        )

    class ClosePushEvent(label: String) :
        PushLoginEvent(
            label = label,
            action = "close_push_login",
        )
}
