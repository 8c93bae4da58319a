/*
 * Saves the session replay URL setting on every keystroke, not after editing ends; the other two
 * callbacks do nothing.
 */
package app.capture

import android.text.Editable
import android.text.TextWatcher

class SettingsUrlWatcher(private val owner: OptionsFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Kotlin turns a null s into the text "null" here.
        owner.settingsViewModel.settingsStore.putString(SettingKey.DEVELOPER_SESSION_REPLAY_URL, s.toString())
    }
}
