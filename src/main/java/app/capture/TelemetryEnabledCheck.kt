/*
 * Decides whether telemetry may run by requiring the remote "telemetry" feature flag to be on
 * while neither the forget-me consent flag nor the optout_data_collection preference is set. Each
 * call queries all three sources again.
 */
package app.capture

import android.app.Application
import com.solraren.android.internal.features.initialize.SolrarenModule
import app.capture.EventKey
import preferences.PreferencesStore

class TelemetryEnabledCheck(
  private val application: Application,
  private val consentManager: PreferencesStore,
  private val prefs: TelemetryPrefs,
) : EnabledCheck {
  override val priority: Int
    get() = 5

  override fun isTelemetryEnabled(): Boolean {
    val configurationProject =
      SolrarenModule.getInstance(application.applicationContext).getConfigurationProject()
    val featureFlagEnabledCheck = FeatureFlagEnabledCheck(FeatureFlagStore.getInstance(application))
    // A missing configuration project counts as the flag being off, so telemetry stays disabled.
    val telemetryFlag =
      configurationProject?.run { featureFlagEnabledCheck.invoke(this, "telemetry") } ?: false
    val forgetMe = consentManager.getFlag(EventKey.FORGET_ME, false)
    val optedOut = prefs.getBoolean("optout_data_collection", false)
    return telemetryFlag && !forgetMe && !optedOut
  }
}
