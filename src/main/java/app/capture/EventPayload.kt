/*
 * Holds one upload payload. PayloadBuilder copies device fields from a DeviceInfo when it is
 * built, callers then set sessionId and attempt and fill the events array, and EventPayload reads
 * all of the builder's fields once.
 */
package app.capture

import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class EventPayload(builder: PayloadBuilder) {

    val sessionId = builder.sessionId
    val attempt = builder.attempt
    val width = builder.width
    val model = builder.model
    val osVersion = builder.osVersion
    val appVersion = builder.appVersion
    val platform = builder.platform
    val locale = builder.locale
    val deviceJson = builder.deviceJson
    val resolutionJson = builder.resolutionJson
    /**
     * This is the same JSONArray instance as the builder's, so events added to the builder
     * afterwards also appear here.
     */
    val events = builder.events
    val timestamp = builder.timestamp

    class PayloadBuilder(deviceInfo: DeviceInfo) {
        var sessionId: String? = null
        var attempt: Int = 0

        val width: Int = deviceInfo.width
        val model: String = deviceInfo.model
        val osVersion: String = deviceInfo.osVersion
        val appVersion: String = deviceInfo.appVersion
        val platform: String = deviceInfo.platform
        val locale: String = deviceInfo.locale
        val deviceJson: JSONObject = deviceInfo.typeOrigin
        val resolutionJson: JSONObject = deviceInfo.deviceResolutionJson
        val events: JSONArray = JSONArray()
        /**
         * Taken in milliseconds when the builder is constructed, so it marks when the builder was
         * made, not when the payload was made.
         */
        val timestamp = Date().time
    }
}
