/*
 * Stores an Int under the developer session replay image quality key in the developer settings
 * fragment's preferences store on each call.
 */
package app.capture

import app.capture.Preferences.PreferenceKey
import kotlin.jvm.internal.Lambda

class ImageQualitySetter(
  val settingsFragment: DeveloperSettingsFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
  final override fun invoke(value: Int) {
    settingsFragment.settingsViewModel.preferencesStore.setInt(PreferenceKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE,
        value)
  }
}
