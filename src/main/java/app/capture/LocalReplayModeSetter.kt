/*
 * Writes a Boolean under the local session replay mode key in the settings fragment's preferences
 * store each time it is invoked.
 */
package app.capture

import app.capture.Preferences.PreferenceKey
import kotlin.jvm.internal.Lambda

class LocalReplayModeSetter(
  val settingsFragment: SettingsFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  final override fun invoke(value: Boolean) {
    settingsFragment.settingsViewModel.preferencesStore.setBoolean(PreferenceKey.LOCAL_SESSION_REPLAY_MODE,
        value)
  }
}
