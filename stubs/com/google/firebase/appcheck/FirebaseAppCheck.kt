// Stand-in for Firebase App Check (not served here): keeps its listeners and settings; no token is ever issued.
package com.google.firebase.appcheck

import com.google.firebase.FirebaseApp

class AppCheckToken(val token: String, val expireTimeMillis: Long)

interface AppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    private val listeners = mutableListOf<AppCheckListener>()
    private var providerFactory: AppCheckProviderFactory? = null
    private var tokenAutoRefreshEnabled = false

    fun interface AppCheckListener {
        fun onAppCheckTokenChanged(token: AppCheckToken)
    }

    fun addAppCheckListener(listener: AppCheckListener) {
        listeners.add(listener)
    }

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    fun setTokenAutoRefreshEnabled(enabled: Boolean) {
        tokenAutoRefreshEnabled = enabled
    }

    companion object {
        private val instances = mutableMapOf<String, FirebaseAppCheck>()

        @JvmStatic
        fun getInstance() = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp) = synchronized(instances) { instances.getOrPut(app.name) { FirebaseAppCheck() } }
    }
}
