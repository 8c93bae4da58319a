/*
 * JSONObject extensions that return null when a key is absent instead of throwing; present keys
 * still go through the typed getters, which throw if the value cannot convert.
 */
package app.capture

import org.json.JSONObject

fun JSONObject.intOrNull(name: String): Int? {
    return if (has(name)) {
        getInt(name)
    } else {
        null
    }
}

fun JSONObject.jsonObjectOrNull(name: String): JSONObject? {
    return if (has(name)) {
        getJSONObject(name)
    } else {
        null
    }
}

fun JSONObject.longOrNull(name: String): Long? {
    return if (has(name)) {
        getLong(name)
    } else {
        null
    }
}

fun JSONObject.stringOrNull(name: String): String? {
    return if (has(name)) {
        getString(name)
    } else {
        null
    }
}
