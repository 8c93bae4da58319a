package app.capture

import app.logging.CsLog
import app.capture.Preferences.EventKey
import org.json.JSONException
import org.json.JSONObject

/**
 * Exposes methods to read the user ID from preferences.
 */
internal class UserIdStorage(
    private val preferencesStore: app.capture.Preferences.PreferencesStore
) {
    private val logger = CsLog("UserId")
    private val defaultUserId = ""

    /**
     * Gets the locally stored user ID.
     * If no user ID is stored, returns the default one ("").
     */
    fun getUserId(): String {
        // The stored value is a JSON object holding the ID, not the raw ID.
        var userJson: JSONObject? = null
        try {
            val userIdValue = preferencesStore.getString(
                preferenceName = EventKey.USER_ID,
                defaultValue = defaultUserId
            )
            if (!userIdValue.isNullOrEmpty()) {
                userJson = JSONObject(userIdValue)
            }
        } catch (exception: JSONException) {
            // Malformed JSON is only logged and falls back to the default ID.
            logger.errorFormatWithThrowable(exception, "Cannot parse the user id.")
        }
        // A missing "uid" key also yields "".
        return userJson?.optString("uid", defaultUserId) ?: defaultUserId
    }
}
