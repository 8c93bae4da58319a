/*
 * Builds the consent repository from the context, environment and key-value store. It returns the
 * concrete implementation typed as ConsentRepository, so callers see only the interface.
 */
package app.client

import android.content.Context
import app.consent.onetrust.ConsentRepository
import app.consent.onetrust.OneTrustConsentRepository
import app.environment2.EnvironmentRepository
import app.storage2.KeyValueStore

object ClientFactory {

    fun createClient(
        context: Context,
        environmentManager: EnvironmentRepository,
        sharedPreferences: KeyValueStore
    ): ConsentRepository {
        return OneTrustConsentRepository(context, environmentManager, sharedPreferences)
    }
}
