/*
 * Picks which feature configuration a session replay root config yields: the god mode entry when
 * the flag is true, otherwise the production entry, logging the choice at debug level.
 */
package app.capture

import app.capture.ConfigModel.FeatureConfig
import app.capture.ConfigModel.SessionReplaySettings

class ConfigSelector {

    private val logger = Logs.Logger("ConfigurationProjectChooser")

    fun selectConfig(
        rootConfig: SessionReplaySettings, isGodMode:Boolean
    ): FeatureConfig {
        return when (isGodMode) {
            true -> {
                logger.debug("God mode configuration being used")
                rootConfig.projectConfigurations.godMode
            }

            false -> {
                logger.debug("Production project configuration being used")
                rootConfig.projectConfigurations.production
            }
        }
    }
}
