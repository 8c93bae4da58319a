/*
 * Factory methods that build an EnvironmentRepository from a context and key-value store, and read
 * that repository's current environment.
 */
package app.environment

import android.content.Context
import app.environment2.EnvironmentRepository
import app.storage2.KeyValueStore

class EnvironmentModule {

    fun getEnvironment(envManager: EnvironmentRepository) = envManager.getEnvironment()

    fun createEnvironmentManager(
        context: Context,
        persistenceRepository: KeyValueStore,
    ) = EnvironmentRepository(context, persistenceRepository)
}
