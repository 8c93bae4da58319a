/*
 * Reads the saved configuration JSON from preferences and parses it. The result is cached once at
 * construction; loadConfig re-reads without updating that cache.
 */
package app.capture

import app.capture.Logger
import app.preferences.PreferencesKey
import app.preferences.PreferencesStore

internal class ConfigLoader(private val preferencesStore : PreferencesStore) {
  /**
   * Preferences are read during construction; the value stays null when nothing is saved.
   */
  private var currentConfig: ConfigModels.RootConfig? = loadConfig()

  fun getCurrentConfig(): ConfigModels.RootConfig? = currentConfig

  fun loadConfig() : ConfigModels.RootConfig? {
    val savedJson = readSavedConfigJson() ?: return null
    return ConfigModels.parse(savedJson)
  }

  internal fun readSavedConfigJson() : String? {
    LOG.debug("retrieving last config from preferences...")
    // An empty saved string is treated like a missing key.
    return preferencesStore.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null)?.takeIf { it.isNotEmpty() }?.also {
      LOG.debug("config is: $it") }
      ?: run {
        LOG.debug("No configuration saved.")
        return null }
  }

  companion object {
    private val LOG = Logger("Configuration")
  }

}
