/*
 * Builds a quick-playback link for the current replay from the preferences store and the loaded
 * configuration. getSessionReplayUrl gathers project id, user id, session id, screen number and
 * screen duration through getSessionReplayProperties, then appends user id, a fixed recording
 * type, project id and screen number as query parameters. Session id and duration are collected
 * but not placed in the URL.
 */
package app.capture

import android.net.Uri
import app.capture.Preferences.PreferenceKey
import app.capture.Preferences.PreferencesStore

/**
 * Fallbacks used when the store holds no screen number or session id.
 */
private const val DEFAULT_SCREEN_NUMBER = 0
private const val DEFAULT_SESSION_ID = 1

class SessionReplayUrlBuilder(
    val preferencesStore: PreferencesStore,
    val configuration: CSConfiguration2,
    val systemInstantiable: SystemFactory
) {
    val sessionIdProvider = SessionIdProvider(preferencesStore)

    /**
     * Synchronized so concurrent callers on one instance do not interleave their reads of the
     * store.
     */
    @Synchronized
    fun getSessionReplayUrl(): String {
        val sessionReplayProperties = getSessionReplayProperties()

        val uriBuilder = Uri.parse("https://app.solraren.com/quick-playback/index.html").buildUpon()
        uriBuilder.appendQueryParameter("uu", sessionReplayProperties.userId)
        uriBuilder.appendQueryParameter("recordingType", "cs")
        uriBuilder.appendQueryParameter("pid", sessionReplayProperties.pid.toString())
        uriBuilder.appendQueryParameter("sn", sessionReplayProperties.screenNumber.toString())
        return uriBuilder.build().toString()
    }

    fun getSessionReplayProperties(): SessionReplayProperties {
        val builder = SessionReplayProperties.newBuilder()

        // Project id, or 0 when no configuration is loaded
        builder.pid = configuration.currentConfig?.projectId ?: 0

        builder.setUserId(sessionIdProvider.getUserId())

        // Add session id
        builder.setSessionId(
            preferencesStore.getInt(
                PreferenceKey.SESSION_ID,
                DEFAULT_SESSION_ID
            ))

        // Add screen number and duration
        builder.setScreenNumber(
            preferencesStore.getInt(
                PreferenceKey.SCREEN_NUMBER,
                DEFAULT_SCREEN_NUMBER
            ))

        builder.duration = getScreenDuration()

        return builder.build()
    }

    private fun getScreenDuration(): Long {

        val lastTimestamp = preferencesStore.getLong(PreferenceKey.SCREEN_TIMESTAMP, 0L)
        // A stored 0 means no screen start was recorded, so duration is 0 rather than the full
        // epoch time.
        if (lastTimestamp == 0L) {
            return 0L
        }

        val currentTimestamp = System.currentTimeMillis()
        // Stored 1000 and now 4500 give a duration of 3500 milliseconds.
        return currentTimestamp - lastTimestamp
    }
}
