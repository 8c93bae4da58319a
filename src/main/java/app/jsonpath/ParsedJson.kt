package app.jsonpath

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Class wrapping a JSON String into JsonObject, JsonArray or nothing
 *
 * @param jsonBody JSON body
 */
internal class ParsedJson(jsonBody: String?) {
    /**
     * Both parses are tried; text starting with '{' yields only an object and text starting with
     * '[' only an array. A null or unparsable body leaves both null.
     */
    private val jsonObject: JSONObject? = jsonBody?.let {
        try { JSONObject(it) } catch (_: JSONException) { null }
    }

    private val jsonArray: JSONArray? = jsonBody?.let {
        try { JSONArray(it) } catch (_: JSONException) { null }
    }

    fun getJsonArray(): JSONArray? = jsonArray
    fun getJsonObject(): JSONObject? = jsonObject
}
