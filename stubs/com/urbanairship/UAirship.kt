// Stand-in for the Airship SDK (not served here): keeps what it is given, sends nothing.
package com.urbanairship

import android.app.Application
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor(val airshipConfigOptions: AirshipConfigOptions) {
    val pushManager = PushManager()
    val privacyManager = PrivacyManager()
    val contact = Contact()

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    companion object {
        @JvmField
        var LOG_TAKE_OFF_STACKTRACE = false
        private var instance: UAirship? = null
        private val readyCallbacks = mutableListOf<OnReadyCallback>()

        @JvmStatic
        @Synchronized
        fun takeOff(application: Application, options: AirshipConfigOptions) {
            val airship = UAirship(options)
            instance = airship
            readyCallbacks.forEach { it.onAirshipReady(airship) }
            readyCallbacks.clear()
        }

        @JvmStatic
        @Synchronized
        fun shared(): UAirship = checkNotNull(instance) { "takeOff must be called first" }

        /** Runs the callback once takeOff has run. */
        @JvmStatic
        @Synchronized
        fun shared(callback: OnReadyCallback) {
            instance?.let { callback.onAirshipReady(it) } ?: readyCallbacks.add(callback)
        }
    }
}

class AirshipConfigOptions private constructor(builder: Builder) {
    val appKey = builder.appKey
    val appSecret = builder.appSecret
    val inProduction = builder.inProduction
    val site = builder.site
    val enabledFeatures = builder.enabledFeatures
    val fcmFirebaseAppName = builder.fcmFirebaseAppName
    val notificationIcon = builder.notificationIcon
    val notificationLargeIcon = builder.notificationLargeIcon

    class Builder {
        internal var appKey: String? = null
        internal var appSecret: String? = null
        internal var inProduction = false
        internal var site = "US"
        internal var enabledFeatures = 0
        internal var fcmFirebaseAppName: String? = null
        internal var notificationIcon = 0
        internal var notificationLargeIcon = 0

        fun setAppKey(appKey: String?): Builder { this.appKey = appKey; return this }
        fun setAppSecret(appSecret: String?): Builder { this.appSecret = appSecret; return this }
        fun setInProduction(inProduction: Boolean): Builder { this.inProduction = inProduction; return this }
        fun setSite(site: String): Builder { this.site = site; return this }
        fun setEnabledFeatures(vararg features: Int): Builder { enabledFeatures = features.fold(0) { all, f -> all or f }; return this }
        fun setFcmFirebaseAppName(name: String?): Builder { fcmFirebaseAppName = name; return this }
        fun setNotificationIcon(icon: Int): Builder { notificationIcon = icon; return this }
        fun setNotificationLargeIcon(icon: Int): Builder { notificationLargeIcon = icon; return this }
        fun build() = AirshipConfigOptions(this)
    }
}

class PrivacyManager {
    private var features = 0

    fun setEnabledFeatures(vararg features: Int) {
        this.features = features.fold(0) { all, f -> all or f }
    }

    fun enable(vararg features: Int) {
        this.features = features.fold(this.features) { all, f -> all or f }
    }
}

class PendingResult<T>(private val result: T?) {
    fun get(): T? = result
}
