package app.capture

import app.capture.Logger
import app.preferences.PreferenceKey
import com.solraren.android.internal.features.initialize.SolrarenModule

/**
 * Returns the god mode project configuration when client mode god mode is enabled,
 * the production one otherwise, or null when no root configuration is available.
 */
internal fun getConfigurationProject(module: SolrarenModule): AutoTrackingConfig? {
    // Defaults to false, so the production configuration is used unless the preference is set.
    val godMode = SolrarenModule.g()
        .getBoolean(PreferenceKey.CLIENT_MODE_GOD_MODE, false)

    // A null rootConfig makes the whole function return null.
    return SolrarenModule.c().rootConfig?.let {
        Logger("ConfigurationProjectChooser").run {
            if (godMode) {
                debug("God mode configuration being used")
                it.projectConfigs.godModeConfig
            } else {
                debug("Production project configuration being used")
                it.projectConfigs.productionConfig
            }
        }
    }
}

/**
 * A null module, no configuration, no ComponentProvider instance or a null check result all give
 * false.
 */
internal fun isFeatureEnabled(module: SolrarenModule?, featureFlagName: String): Boolean {
    return module?.let {
        val config = getConfigurationProject(it) ?: return false
        return ComponentProvider.instance?.let { componentProvider ->
            val enabled = FeatureFlagEnabledCheck(componentProvider)(config, featureFlagName)
            // This return exits isFeatureEnabled directly.
            return enabled ?: false
        } ?: false
    } ?: false
}
