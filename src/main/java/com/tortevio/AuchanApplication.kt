package com.tortevio

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.auth2.AuthRepository
import app.consent.onetrust.ConsentRepository
import app.environment2.EnvironmentRepository
import app.push.AirshipPushHandler
import app.push.subscriptions.subscribeMissing
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey
import app.session.SessionTracker
import app.storage2.KeyValueStore
import com.tortevio.environment.model.TypeEnvironment
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import rxdogtag2.RxDogTag

@HiltAndroidApp
class AuchanApplication : Application() {

    @Inject
    lateinit var configManager: RemoteConfig

    @Inject
    lateinit var persistenceRepository: KeyValueStore

    @Inject
    lateinit var consentRepository: ConsentRepository

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    @Inject
    lateinit var airshipListener: AirshipPushHandler

    @Inject
    lateinit var sessionRepository: SessionTracker

    @Inject
    lateinit var authRepository: AuthRepository

    private fun buildAirshipOptions(): AirshipConfigOptions {
        val environment = environmentRepository.getEnvironment()
        val productionAirship = environmentRepository.getEnvironmentType() == TypeEnvironment.PROD

        // The production flag is true only for the PROD environment type; the app key and secret
        // come from the current environment.
        return AirshipConfigOptions.Builder()
            .m0(environmentRepository.getFirebaseApp().o())
            .n0(productionAirship)
            .V(environment.airshipAppKey)
            .W(environment.airshipAppSecret)
            .k0(255)
            .A0("EU")
            .t0(2131755008)
            .u0(2131755008)
            .build()
    }

    /**
     *  Retrieve preference center id
     */
    private val preferenceCenterId: String
        get() = configManager.getString2(ConfigKey.AIRSHIP_PREFERENCE_CENTER_ID).orEmpty()

    /**
     * Subscribe to missing contact to airship
     */
    private fun setupAirshipContacts() {
        // A missing flag counts as false, so contacts are subscribed whenever consent is given and
        // the flag was never stored.
        if (
            !persistenceRepository.getBoolean("AIRSHIP_CONTACTS_ALREADY_CONFIGURED", false)
            && consentRepository.isAirshipConsentGiven()
        ) {
            subscribeMissing(preferenceCenterId)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Installed early so that Rx errors raised later in startup carry the subscribe-site
        // trace.
        RxDogTag.install()

        val user = authRepository.getCurrentUser()
        // The rating counter advances only for a current user whose name is non-null.
        if (user != null && user.name != null) {
            sessionRepository.updateRatingCounter()
        }

        UAirship.C = false
        // This runs before every UAirship.L() call below, including the ones inside the consent
        // observer.
        UAirship.O(this, buildAirshipOptions())

        UAirship.L().B().j0(airshipListener)

        Uf.q_2.g0().K().k(airshipListener)

        // observeForever has no lifecycle owner, so this observer lives for the whole process and
        // reapplies the values below on each consent change.
        consentRepository.getAirshipConsent().observeForever { isAllowed: Boolean ->
            if (isAllowed) {
                UAirship.L().A().j(255)
                setupAirshipContacts()
            } else {
                UAirship.L().A().j(0)
            }
            // The consent value is passed here only below Android 13 (TIRAMISU).
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                UAirship.L().B().k0(isAllowed)
            }
            UAirship.L().A().d(64)
        }

        // Each change of the tracking-forbidden value is forwarded to the remote config object.
        consentRepository.getTrackingForbidden().observeForever { isForbiddenTracking: Boolean ->
            val remoteConfig = environmentRepository.getRemoteConfig()
            remoteConfig.j(isForbiddenTracking)
        }

        // Collection is enabled unconditionally; the ENVIRONMENT key holds the type name, e.g.
        // PROD.
        environmentRepository.getCrashlytics().apply {
            setCrashlyticsCollectionEnabled(true)
            setCustomKey("BUILD_TYPE", "release")
            setCustomKey("ENVIRONMENT", environmentRepository.getEnvironmentType().name)
        }

        sb.g_2.k(applicationContext)

    }

    companion object
}
