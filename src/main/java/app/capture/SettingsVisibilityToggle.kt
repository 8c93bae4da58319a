/*
 * Applies a toggle value to the screen recorder's enabled flag, showing the layout when enabled
 * and hiding it otherwise.
 */
package app.capture

import android.widget.LinearLayout

class SettingsVisibilityToggle(private val fragment: SettingsSectionFragment, private val layout: LinearLayout) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.settingsViewModel.screenRecorder.enabled = value
        if (value) {
            SessionConfig.show(layout)
        } else {
            SessionConfig.hide(layout)
        }
    }
}
