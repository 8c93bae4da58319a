/*
 * Sets up the application process: it applies the light theme, installs RxDogTag, starts Airship,
 * and configures Crashlytics, all from Hilt-injected repositories. Airship must take off before
 * any shared() access, including inside consent observers. Two consent observers then keep Airship
 * privacy features, notification permission and performance collection in step with the user's
 * marketing and analytics consent for the whole life of the process.
 */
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
import com.urbanairship.automation.InAppAutomation
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import rxdogtag2.RxDogTag

@HiltAndroidApp
class AuchanApplication : InjectableApplicationBase() {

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

    /**
     * Production mode is on only when the environment type is PROD; the app key, secret and
     * Firebase app name all come from the current environment.
     */
    private fun buildAirshipOptions(): AirshipConfigOptions {
        val environment = environmentRepository.getEnvironment()
        val productionAirship = environmentRepository.getEnvironmentType() == TypeEnvironment.PROD

        return AirshipConfigOptions.Builder()
            .setFcmFirebaseAppName(environmentRepository.getFirebaseApp().name)
            .setInProduction(productionAirship)
            .setAppKey(environment.airshipAppKey)
            .setAppSecret(environment.airshipAppSecret)
            .setEnabledFeatures(255)
            .setSite("EU")
            .setNotificationIcon(2131755008)
            .setNotificationLargeIcon(2131755008)
            .build()
    }

    /**
     *  Retrieve preference center id
     */
    private val preferenceCenterId: String
        get() = configManager.getString(ConfigKey.AIRSHIP_PREFERENCE_CENTER_ID).orEmpty()

    /**
     * Subscribe to missing contact to airship
     */
    private fun setupAirshipContacts() {
        // Subscribes only while the stored flag is still false and marketing consent is currently
        // true; a null consent value counts as not granted.
        if (
            !persistenceRepository.getBoolean("AIRSHIP_CONTACTS_ALREADY_CONFIGURED", false)
            && consentRepository.marketingConsent.value == true
        ) {
            subscribeMissing(preferenceCenterId)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        RxDogTag.install()

        val user = authRepository.getCurrentUser()
        // The rating counter advances only for a signed-in user whose name is set.
        if (user != null && user.name != null) {
            sessionRepository.updateRatingCounter()
        }

        UAirship.LOG_TAKE_OFF_STACKTRACE = false
        // This runs before every UAirship.shared() call below, including the ones inside the consent
        // observer.
        UAirship.takeOff(this, buildAirshipOptions())

        // One handler serves both as the push notification listener and as the in-app message
        // listener.
        UAirship.shared().pushManager.setNotificationListener(airshipListener)

        InAppAutomation.shared().inAppMessageManager.addListener(airshipListener)

        // observeForever is never removed, so this runs on every marketing consent change for the
        // life of the process. Granting consent enables the features and attempts the contact
        // subscription; withdrawing it sets the feature mask to zero.
        consentRepository.marketingConsent.observeForever { isAllowed: Boolean ->
            if (isAllowed) {
                UAirship.shared().privacyManager.setEnabledFeatures(255)
                setupAirshipContacts()
            } else {
                UAirship.shared().privacyManager.setEnabledFeatures(0)
            }
            // Below Android 13 the app toggles notifications directly; on 13 and later this
            // observer leaves that setting alone.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                UAirship.shared().pushManager.userNotificationsEnabled = isAllowed
            }
            if (isAllowed) UAirship.shared().privacyManager.enable(64)
        }

        // Each change of the analytics consent switches performance collection on or off.
        consentRepository.analyticsConsent.observeForever { isTrackingAllowed: Boolean ->
            val remoteConfig = environmentRepository.remoteConfig
            remoteConfig.setPerformanceCollectionEnabled(isTrackingAllowed)
        }

        // Crash collection is enabled regardless of consent, and each report is tagged with a
        // fixed build type and the current environment name.
        environmentRepository.crashlytics.apply {
            setCrashlyticsCollectionEnabled(true)
            setCustomKey("BUILD_TYPE", "release")
            setCustomKey("ENVIRONMENT", environmentRepository.getEnvironmentType().name)
        }

        sb.Solraren.start(applicationContext)

    }

    companion object
}
