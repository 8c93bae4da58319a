/*
 * Saves the boolean it is called with as the screengraph optimization preference in the fragment's
 * preferences store.
 */
package app.capture

class ScreenGraphOptimizationToggle(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.settingsViewModel.preferencesStore.put(
            Preferences.EventKey.CLIENT_MODE_SCREENGRAPH_OPTIMIZATION_MODE,
            value
        )
    }
}
