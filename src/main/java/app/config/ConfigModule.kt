/*
 * Builds the update controller by handing the remote config and key-value store to an
 * InAppUpdateManager.
 */
package app.config

import app.inappupdate.InAppUpdateManager
import app.inappupdate.UpdateController
import app.remoteconfig.RemoteConfig
import app.storage2.KeyValueStore

object ConfigModule {

    fun createRepository(
        configManager: RemoteConfig,
        sharedPreferences: KeyValueStore
    ): UpdateController {
        // Each call builds a new instance; nothing here caches it.
        return InAppUpdateManager(configManager, sharedPreferences)
    }
}
