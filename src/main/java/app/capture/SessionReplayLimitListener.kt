/*
 * Stores each number it receives, truncated to Int, as the session replay UI-thread limit
 * preference.
 */
package app.capture

import preferences.PreferenceKey

class SessionReplayLimitListener(val fragment: OptionsFragment): (Number) -> Unit {
    override fun invoke(p1: Number) {
        fragment.settingsViewModel.preferencesStore.putInt(PreferenceKey.DEVELOPER_SESSION_REPLAY_MAXIMUM_USAGE_ON_UI_THREAD_IN_MILLI_SEC , p1.toInt())
    }

}
