/*
 * Copies JSONObject entries into a new mutable map, dropping keys for which optNullableString
 * returns null.
 */
package app.capture

import org.json.JSONObject

internal fun JSONObject.toStringMap(): MutableMap<String, String> {
    val map = mutableMapOf<String, String>()
    this.keys().forEach { key ->
        optNullableString(key, this)?.let { value ->
            map[key] = value
        }
    }
    return map
}
