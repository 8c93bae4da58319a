/*
 * Checks that EnvironmentRepository picks up BFF configs stored in shared preferences, resolves
 * each api key's base url from them, and reports which keys have a config.
 */
package app.environment2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage2.SharedPreferencesStore
import com.squareup.moshi.Types
import com.tortevio.HostRunner
import com.tortevio.environment.model.BffConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class EnvironmentRepositoryTest {

    @Test
    fun `a stored BFF config for an api key overrides that api's base url`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = SharedPreferencesStore(context)
        // Writes one port config and one feature config with BffConfig's Moshi adapter and a
        // List<BffConfig> type, before the repository is created.
        store.putList(
            "connect_bff_configuration",
            listOf<BffConfig>(BffConfig.PortConf("cart-key", 8081), BffConfig.FeatureConf("search-key", "http://feature.test/")),
            Types.newParameterizedType(List::class.java, BffConfig::class.java),
            BffConfig.moshiAdapter
        )
        val environment = EnvironmentRepository(context, store)
        val urls = environment.getEnvironment().urls

        // A port config yields the environment's local url plus the port and a trailing slash. For
        // port 8081 that is local followed by ":8081/".
        assertEquals("${urls.local}:8081/", environment.getBaseUrlByApiKey("cart-key"))
        // A feature config's url comes back exactly as stored.
        assertEquals("http://feature.test/", environment.getBaseUrlByApiKey("search-key"))
        // A key with no stored config falls back to the environment's base url.
        assertEquals(urls.base, environment.getBaseUrlByApiKey("order-key"))
        assertTrue(environment.hasBffConfigForApiKey("cart-key"))
        assertFalse(environment.hasBffConfigForApiKey("order-key"))
    }
}
