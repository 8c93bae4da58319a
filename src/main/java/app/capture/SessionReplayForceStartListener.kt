/*
 * Callback that saves the given flag under the session replay force-start key in the options
 * fragment's preferences store.
 */
package app.capture

import prefs.PreferenceKey

internal class SessionReplayForceStartListener(
    private val settingsFragment: OptionsFragment
) : Function1<Boolean, Unit> {

    override fun invoke(isEnabled: Boolean) {
        settingsFragment.settingsViewModel.preferencesStore.putBoolean(
            PreferenceKey.SESSION_REPLAY_FORCE_START,
            isEnabled
        )
    }
}
