/*
 * Replaces an event's URL with scrubUrl's result and sets its tags from the original, unscrubbed
 * URL, leaving other fields as they were.
 */
package app.analytics.mapping

import app.monitoring.model.NetworkEventData
import app.monitoring.util.scrubUrl
import app.monitoring.util.tagsFromUrl

class EventScrubber {


    fun scrub(rawEvent: NetworkEventData): NetworkEventData {
        return rawEvent.copy(
            url = scrubUrl(rawEvent.url),
            tags = tagsFromUrl(rawEvent.url),
        )
    }

}
