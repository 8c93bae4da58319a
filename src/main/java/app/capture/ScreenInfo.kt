/*
 * Holds one screen's name, URL, replay link, description, optional metadata, enabled flag and
 * index.
 */
package app.capture

import org.json.JSONObject

class ScreenInfo(
    val screenName: String,
    val screenUrl: String,
    val sessionReplayLink: String,
    val description: String,
    val metadata: JSONObject?,
    val enabled: Boolean,
    val index: Int,
)
