/*
 * On each toggle, saves the value to the log visualizer preference, then passes the same value to
 * the fragment's anchor update.
 */
package app.capture

import android.view.View
import preferences.PreferenceKey

class SettingsToggleListener(private val settingsFragment: SettingsFragment, private val anchorView: View): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        settingsFragment.settingsViewModel.preferencesStore.putBoolean(PreferenceKey.LOCAL_LOG_VISUALIZER_MODE, p1)
        settingsFragment.updateAnchor(anchorView,p1)
    }
}
