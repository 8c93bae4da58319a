// Stand-in for Firebase Remote Config (not served here): nothing is fetched, so every key reads as its static default.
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

    fun getBoolean(key: String) = false

    fun getString(key: String) = ""

    fun getLong(key: String) = 0L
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
