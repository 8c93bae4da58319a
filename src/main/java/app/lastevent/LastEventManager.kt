/*
 * Writes network requests, responses and analytics events to the debug log under the LastEvent
 * tag, each as one line. Network lines start with their direction and exchange id, so a request
 * and its response can be matched.
 */
package app.lastevent

import android.os.Bundle
import android.util.Log

/**
 * Writes the network exchanges and the analytics events to the debug log, one line each.
 */
class LastEventManager {

    fun logRequest(
        id: String,
        method: String,
        url: String,
        body: String?,
        headers: Map<String, String>,
        curlCommand: String,
    ) {
        Log.d(TAG, "REQUEST $id $method $url headers=$headers body=$body curl=$curlCommand")
    }

    fun logResponse(
        id: String,
        path: String?,
        code: Int,
        durationMillis: Int,
        body: String?,
        headers: Map<String, String>,
    ) {
        Log.d(TAG, "RESPONSE $id $path $code ${durationMillis}ms headers=$headers body=$body")
    }

    fun record(type: String, bundle: Bundle) {
        // Every bundle key is printed as key=value, separated by commas inside braces, in the key
        // set's iteration order; an empty bundle gives {}.
        Log.d(TAG, "$type " + bundle.keySet().joinToString(prefix = "{", postfix = "}") { "$it=${bundle.get(it)}" })
    }

    private companion object {
        const val TAG = "LastEvent"
    }
}
