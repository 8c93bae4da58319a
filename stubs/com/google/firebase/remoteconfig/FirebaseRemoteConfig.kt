// Stand-in for Firebase Remote Config (not served here): nothing is fetched, so every key reads as the default set
// for it (setDefaultsAsync) or its static default, unless the host gives it a value as the JVM property
// "remoteconfig.<key>" (the values a fetch would bring, e.g. -Dremoteconfig.min_mandatory_version=999999999).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig internal constructor() {
    var settings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Answers false: no values were fetched and activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    private val defaults = HashMap<String, Any>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    private fun value(key: String): String? = System.getProperty("remoteconfig.$key") ?: defaults[key]?.toString()

    fun getBoolean(key: String) = value(key)?.toBoolean() ?: false

    fun getString(key: String) = value(key) ?: ""

    fun getLong(key: String) = value(key)?.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 43200L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            minimumFetchIntervalInSeconds = duration
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

private val remoteConfigs = mutableMapOf<String, FirebaseRemoteConfig>()

fun Firebase.remoteConfig(app: FirebaseApp): FirebaseRemoteConfig =
    synchronized(remoteConfigs) { remoteConfigs.getOrPut(app.name) { FirebaseRemoteConfig() } }
