/*
 * Builds the app's RemoteConfig by wrapping, in a RemoteConfigManager, the Firebase Remote Config
 * instance of the FirebaseApp that the environment repository supplies.
 */
package app.di6

import app.environment2.EnvironmentRepository
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object RepositoryFactory {

    fun createRepository(environmentRepository: EnvironmentRepository): RemoteConfig {
        val remoteConfigManager = RemoteConfigManager(
                Firebase.remoteConfig(environmentRepository.getFirebaseApp())
        )
        return remoteConfigManager
    }
}
