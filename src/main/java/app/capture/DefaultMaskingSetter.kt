/*
 * Writes a Boolean under the session replay default masking key in the developer settings
 * fragment's preferences store each time it is invoked.
 */
package app.capture

import app.capture.Preferences.PreferenceKey
import kotlin.jvm.internal.Lambda

class DefaultMaskingSetter(
  val settingsFragment: DeveloperSettingsFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  final override fun invoke(value: Boolean) {
    settingsFragment.settingsViewModel.preferencesStore.setBoolean(PreferenceKey.SESSION_REPLAY_DEFAULT_MASKING,
        value)
  }
}
