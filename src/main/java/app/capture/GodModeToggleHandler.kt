/*
 * Stores each toggle value as the client god-mode boolean in the settings view model's preferences
 * store.
 */
package app.capture

class GodModeToggleHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment
            .settingsViewModel
            .preferencesStore
            .putBoolean(Preferences.EventKey.CLIENT_MODE_GOD_MODE, value)
    }
}
