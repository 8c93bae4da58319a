/*
 * Gathers capture dependencies for an application. Preferences and configuration come from the
 * shared module instance, and the session manager and light processor come from their singletons.
 * Device info, the app state monitor, the event buffer and the config selector are created fresh
 * for each instance.
 */
package app.capture

import android.app.Application
import android.util.DisplayMetrics
import com.solraren.android.internal.features.initialize.SolrarenModule

internal class SettingsViewModel(application: Application) {
    val preferencesStore: app.capture.Preferences.PreferencesStore = SolrarenModule.getInstance(application.applicationContext).preferencesStore
    val configuration: ConfigLoader = SolrarenModule.getInstance(application.applicationContext).configuration
    val sessionTracker = ConfigSelector()
    val deviceInfo: DeviceInfo = DeviceInfo(application, DisplayMetrics())
    val appStateMonitor: AppStateMonitor = AppStateMonitor(application)
    val eventBuffer: EventBuffer = EventBuffer()
    val sessionManager: SessionManager = SessionManager.getInstance()
    val screenRecorder: LightProcessor = LightProcessor.getInstance()
}
