/*
 * Implements RemoteConfig on top of Firebase Remote Config. Construction applies fetch settings
 * and starts an asynchronous fetch-and-activate, and the getters read whichever values are active
 * at call time, so reads made before the fetch completes see earlier or default values. Empty
 * strings, false and zero are treated as unset, and JSON-backed getters decode with a Kotlin-aware
 * Moshi instance and fall back on parse failure.
 */
package app.remoteconfig

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.lang.reflect.ParameterizedType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.KClass

class RemoteConfigManager(
    private val remoteConfig: FirebaseRemoteConfig,
) : RemoteConfig {

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection, and
     * getValue and getList both use this instance.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Both calls are asynchronous and their outcome is only logged, so construction never blocks
     * or throws because of a fetch failure.
     */
    init {
        // config settings
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(DEFAULT_DELAY_IN_SECONDS)
                .build()
        )

        // Load the remote values and log the outcome
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { Log.i("ConfigManager", "Remote config result = $it") }
            .addOnFailureListener { Log.e("ConfigManager", "An error occurred while we load firebase remote config", it) }
    }

    override fun getBoolean(key: RemoteConfig.ConfigKey, defaultValue: Boolean): Boolean {
        val remoteValue = remoteConfig.getBoolean(key.rawValue)
        // A remote false and a missing key look the same here: with defaultValue true, the result
        // is true in both cases.
        return if (remoteValue) remoteValue else defaultValue
    }

    override fun <T : Any> getValue(key: RemoteConfig.ConfigKey, defaultValue: T?, clazz: KClass<T>): T? {
        val rawData = getString(key)?: return defaultValue

        return try {
            // A JSON body of "null" decodes to null and also falls back to the default, while
            // malformed JSON is caught below.
            moshi.adapter(clazz.java).fromJson(rawData) ?: defaultValue
        } catch (e: Exception) {
            Log.e("ConfigManager", "Unable to unmarshall the data $rawData due to $e")
            defaultValue
        }
    }

    override fun getString(key: RemoteConfig.ConfigKey, defaultValue: String?): String? {
        val remoteValue = remoteConfig.getString(key.rawValue)
        // An empty string is treated as "not set", so an entry that deliberately holds "" still
        // yields defaultValue.
        return if (remoteValue != "") remoteValue else defaultValue
    }

    override fun <T> getListWithDefault(
        key: RemoteConfig.ConfigKey,
        defaultValue: List<T>,
        types: ParameterizedType
    ): List<T> {
        // The default replaces both a missing key and a list that failed to parse.
        return getList(key, types) ?: defaultValue
    }

    override fun <T> getList(key: RemoteConfig.ConfigKey, types: ParameterizedType): List<T>? {
        val rawData = getString(key) ?: return null
        return try {
            val adapter = moshi.adapter<List<T>>(types)
            adapter.fromJson(rawData)
        } catch (e: Exception) {
            Log.e("ConfigManager", "Unable to unmarshall the data $rawData due to $e")
            null
        }
    }

    override fun getLong(key: RemoteConfig.ConfigKey, defaultValue: Long?): Long? {
        val longValue = remoteConfig.getLong(key.rawValue)
        // Zero counts as unset, so a remote 0 with default 5 returns 5, and 0 can never be read
        // back from the remote side.
        return if (longValue != 0L) longValue else defaultValue
    }

    override fun getLongValue(key: RemoteConfig.ConfigKey, defaultValue: Long): Long {
        // Follows the same zero rule as getLong, but the non-null default guarantees a non-null
        // result.
        val longValue = remoteConfig.getLong(key.rawValue)
        return if (longValue != 0L) longValue else defaultValue
    }

    private companion object {
        /**
         * Minimum fetch interval: within this hour a new fetch reuses cached values instead of
         * contacting the server.
         */
        const val DEFAULT_DELAY_IN_SECONDS = 3600L // 1 hour
    }
}
