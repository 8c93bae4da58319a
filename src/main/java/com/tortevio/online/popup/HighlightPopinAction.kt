/*
 * Builds analytics events for a highlight popin. Each subclass fixes the action (click, close or
 * display) and shares one label and category, with the deeplink as the event value. The base
 * create() adds the page type, subtype and display type from PageTracking, so all three actions
 * give the same event shape.
 */
package com.tortevio.online.popup

import com.tortevio.core.data.PageTracking
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class HighlightPopinAction(
    private val action: String,
    private val label: String,
    private val value: String?,
    private val category: String,
    private val pageTracking: PageTracking
): TaggingEventFactory {
    override fun create(): TaggingEvent {
        return TaggingEvent(
            pageTracking.pageType,
            pageTracking.pageSubType,
            category,
            action,
            label,
            value
        ) {
            // The display type goes in through the builder block, not as a constructor argument.
            setDisplayType(pageTracking.displayType)
        }
    }

    class ClickAction(deeplink: String?, pageTracking: PageTracking): HighlightPopinAction(
        action = "click",
        label = "highlight_popin",
        value = deeplink,
        category = "merch",
        pageTracking
    )

    class CloseAction(deeplink: String?, pageTracking: PageTracking): HighlightPopinAction(
        action = "close",
        label = "highlight_popin",
        value = deeplink,
        category = "merch",
        pageTracking
    )

    class DisplayAction(deeplink: String?, pageTracking: PageTracking): HighlightPopinAction(
        action = "display",
        label = "highlight_popin",
        value = deeplink,
        category = "merch",
        pageTracking
    )
}
