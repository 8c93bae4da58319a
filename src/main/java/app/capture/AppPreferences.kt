/*
 * Answers settings queries by building a fresh TelemetryEnabledCheck on each call. When telemetry
 * is enabled, the check itself serves as the mode; otherwise TelemetryModes.NONE is used.
 */
package app.capture

import android.app.Application
import prefs.PreferencesStore

internal class AppPreferences(
    private val application: Application,
    private val preferencesStore: PreferencesStore,
    private val appPrefsHelper: AppPrefsHelper
) : SettingsProvider {

    override fun isEnabled(): Boolean {
        val check = TelemetryEnabledCheck(application, preferencesStore, appPrefsHelper)
        val mode: TelemetryMode = if (check.isTelemetryEnabled()) check else TelemetryModes.NONE
        return mode != TelemetryModes.NONE
    }

    override fun getPreferenceValue(): Int {
        val check = TelemetryEnabledCheck(application, preferencesStore, appPrefsHelper)
        val mode: TelemetryMode = if (check.isTelemetryEnabled()) check else TelemetryModes.NONE
        // When telemetry is off, the priority comes from NONE rather than from the check.
        return mode.getPriority()
    }
}
