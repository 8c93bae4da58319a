/*
 * Wraps the consent SDK behind ConsentRepository and publishes analytics and marketing consent as
 * LiveData. Construction builds a UI configuration from the bundled fonts, then starts the SDK on
 * an IO coroutine with UX parameters read from the onetrust.json asset. A mutex taken during
 * construction stays held until the SDK reports back through onSuccess or onFailure. The two UI
 * methods must lock that mutex before showing anything, so they wait for startup to finish.
 * Consent values are seeded in those callbacks and then updated by the event listener as the user
 * acts on the banner or preference center.
 */
package app.consent.onetrust

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent.R
import app.environment2.EnvironmentRepository
import app.storage2.KeyValueStore
import com.tortevio.core.repositories.consent.data.ConsentStatus
import com.tortevio.core.repositories.consent.data.ConsentToken
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.urbanairship.UAirship
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

/**
 * Implements OTCallback itself, so the SDK start result arrives in onSuccess or onFailure below.
 */
class OneTrustConsentRepository @Inject constructor(
    private val context: Context,
    private val environmentManager: EnvironmentRepository,
    private val sharedPreferences: KeyValueStore,
) : ConsentRepository, OTCallback {

    companion object {
        private val TAG = OneTrustConsentRepository::class.java.simpleName
        private const val KEY_CONSENT_ID = "KEY_CONSENT_ID"
    }

    /**
     * Set only by the start callbacks and read by the UI methods after they acquire the mutex, so
     * it is already decided when they check it.
     */
    private var initialized: Boolean = false
    /**
     * Not reentrant, and a kotlinx Mutex throws if unlocked while not held, so each successful
     * lock needs exactly one unlock.
     */
    private val mutex = Mutex()
    /**
     * Built from the application context so the SDK instance does not keep any activity alive.
     */
    private val oneTrustSdk: OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context.applicationContext)
    /**
     * Assigned once in init and passed to both showPreferenceCenterUI and setupUI so both screens
     * use the same fonts.
     */
    private val otConfiguration: OTConfiguration

    /**
     * Both LiveData values stay unset until the first start callback, and setValue requires the
     * main thread.
     */
    private val mutableAnalyticsConsent = MutableLiveData<Boolean>()
    override val analyticsConsent: LiveData<Boolean> = mutableAnalyticsConsent
    private val mutableMarketingConsent = MutableLiveData<Boolean>()
    override val marketingConsent: LiveData<Boolean> = mutableMarketingConsent

    init {
        val builder = OTConfiguration.OTConfigurationBuilder.newInstance()
        // A font is registered only if the resource resolves to a non-null Typeface, and each is
        // keyed by the name passed to addOTTypeFace.
        ResourcesCompat.getFont(context, R.font.sana_sans_alt_regular)?.let { builder.addOTTypeFace("sana_sans_alt_regular", it) }
        ResourcesCompat.getFont(context, R.font.sana_sans_alt)?.let { builder.addOTTypeFace("sana_sans_alt", it) }
        ResourcesCompat.getFont(context, R.font.sana_alt_black)?.let { builder.addOTTypeFace("sana_alt_black", it) }
        ResourcesCompat.getFont(context, R.font.sana_alt_black_italic)?.let { builder.addOTTypeFace("sana_alt_black_italic", it) }
        ResourcesCompat.getFont(context, R.font.sana_regular)?.let { builder.addOTTypeFace("sana_regular", it) }
        ResourcesCompat.getFont(context, R.font.sana_sans_alt_bold)?.let { builder.addOTTypeFace("sana_sans_alt_bold", it) }
        ResourcesCompat.getFont(context, R.font.sana_sans_alt_book)?.let { builder.addOTTypeFace("sana_sans_alt_book", it) }
        ResourcesCompat.getFont(context, R.font.sana_sans_alt_book_italic)?.let { builder.addOTTypeFace("sana_sans_alt_book_italic", it) }
        ResourcesCompat.getFont(context, R.font.sana_sans_alt_medium)?.let { builder.addOTTypeFace("sana_sans_alt_medium", it) }
        ResourcesCompat.getFont(context, R.font.sana_sans_alt_medium_italic)?.let { builder.addOTTypeFace("sana_sans_alt_medium_italic", it) }
        otConfiguration = builder.build()

        // Taken before the start coroutine is launched, so UI requests made right after
        // construction queue behind it. Released in onSuccess/onFailure once the SDK has finished starting
        mutex.tryLock()
        // Environment lookup and asset reading run here on an IO thread, which keeps them off the
        // main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val environment = environmentManager.getEnvironment()
            // A missing asset or malformed JSON does not stop startup; the catch branch falls back
            // to parameters without UX settings.
            val otSdkParams: OTSdkParams = try {
                val uxParamsJson = context.assets.open("onetrust.json").bufferedReader().use { it.readText() }
                val uxParams = JSONObject(uxParamsJson)
                Log.d(TAG, "===== $uxParams")

                val otUxParams = OTUXParams.OTUXParamsBuilder.newInstance()
                    .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
                    .setUXParams(uxParams)
                    .build()
                val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
                    .setOTUXParams(otUxParams)
                    .build()

                sdkParams
            } catch (e: Exception) {
                Log.e(TAG, "Error inside Json File", e)
                val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
                    .build()

                sdkParams
            }

            // The storage location and domain identifier come from the current environment, the
            // language is fixed to "fr", and this repository receives the result.
            oneTrustSdk.startSDK(
                environment.oneTrustStorageLocation,
                environment.oneTrustDomainIdentifier,
                "fr",
                otSdkParams,
                this@OneTrustConsentRepository
            )
        }
    }

    /**
     * The SDK returns a script string whose JSON payload follows the first '='. With limit = 2,
     * "a=b=c" yields "b=c", so any '=' inside the JSON is kept. A string with no '=' gives null. A
     * new Moshi instance is built on each call, and malformed JSON throws rather than returning
     * null.
     */
    override fun getConsentToken(): ConsentToken? {
        val consentJs = oneTrustSdk.otConsentJSForWebView
        val consentJsonEncoded = consentJs?.split("=", limit = 2)?.getOrNull(1)
        return consentJsonEncoded?.let {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(ConsentToken::class.java)
                .fromJson(it)
        }
    }

    /**
     * Adds the javascript: scheme so the same SDK script can be loaded as a URL, and returns null
     * when the SDK has none.
     */
    override fun getConsentJavascript(): String? {
        return oneTrustSdk.otConsentJSForWebView?.let { "javascript:$it" }
    }

    override fun enableUaFeatures(vararg features: Int) {
        // The caller's flags are forwarded unchanged as a spread vararg to the Airship privacy
        // manager.
        val airshipInstance = UAirship.shared()
        airshipInstance.privacyManager.setEnabledFeatures(*features)
    }

    /**
     * A null or blank stored value counts as absent. A new random UUID is then stored, and later
     * calls return that stored value.
     */
    override fun getOrCreateConsentId(): String {
        val currentId = sharedPreferences.readString(KEY_CONSENT_ID)
        return if (currentId.isNullOrBlank()) UUID.randomUUID().toString().also {
            sharedPreferences.putString(KEY_CONSENT_ID, it)
        } else {
            currentId
        }
    }

    override fun areNotificationsEnabled(): Boolean {
        // Below API 24 there is no per-app check here, so notifications are reported as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        } else true
    }

    /**
     * Holds the activity weakly so a call that is still waiting for SDK startup does not keep a
     * finished activity alive. The request is dropped if startup never marked the repository
     * initialized, or if the activity is gone or no longer resumed by the time the main thread
     * runs it.
     */
    override fun showPreferencePane(from: AppCompatActivity) {
        Log.d(TAG, "showPreferencePane")
        val reference = WeakReference(from)
        GlobalScope.launch(Dispatchers.IO) {
            mutex.lock()
            if (initialized) {
                withContext(Dispatchers.Main) {
                    val activity = reference.get()
                    if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                        oneTrustSdk.showPreferenceCenterUI(activity, otConfiguration)
                    }
                }
            }
            mutex.unlock()
        }
    }

    /**
     * Requires GIVEN for all three groups and for every listed IAB vendor. An empty vendor list
     * depends only on the groups. The vendor value is compared as a string because the JSON field
     * is untyped, and a missing vendor gives "null", which is treated as not given.
     */
    override fun hasConsentsForFeatures(vendorIds: List<String>) =
        oneTrustSdk.getConsentStatusForGroupId("C0003") == ConsentStatus.GIVEN.raw &&
            oneTrustSdk.getConsentStatusForGroupId("C0004") == ConsentStatus.GIVEN.raw &&
            oneTrustSdk.getConsentStatusForGroupId("C0002") == ConsentStatus.GIVEN.raw &&
            vendorIds.all { oneTrustSdk.getVendorDetails("iab", it)?.get("consent").toString() == ConsentStatus.GIVEN.raw.toString() }

    /**
     * Follows the same lock, initialized and resumed checks as showPreferencePane, but opens the
     * SDK through setupUI instead of the preference center.
     */
    override fun showConsentPageIfNecessary(from: AppCompatActivity) {
        Log.d(TAG, "showPreferencePaneIfNecessary")
        val reference = WeakReference(from)
        GlobalScope.launch(Dispatchers.IO) {
            mutex.lock()
            if (initialized) {
                withContext(Dispatchers.Main) {
                    val activity = reference.get()
                    if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                        oneTrustSdk.setupUI(activity, 0, otConfiguration)
                    }
                }
            }
            mutex.unlock()
        }
    }

    /**
     * A failed start is handled the same way as success: values are seeded from whatever the SDK
     * has stored and initialized is set, so queued UI requests still run. The unlock releases the
     * lock taken in init, so a second start callback would throw.
     */
    override fun onFailure(response: OTResponse) {
        Log.d(TAG, "init  with error(${response.responseData})")
        mutableAnalyticsConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0003") == ConsentStatus.GIVEN.raw
        mutableMarketingConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0002") == ConsentStatus.GIVEN.raw
        // The listener is attached only after the initial values are published, so its events
        // always arrive after the seeded state.
        oneTrustSdk.addEventListener(eventListener)
        initialized = true
        mutex.unlock()
    }

    /**
     * Reads the stored group statuses, with C0003 feeding analytics and C0002 feeding marketing,
     * before releasing waiting UI calls.
     */
    override fun onSuccess(response: OTResponse) {
        Log.d(TAG, "init  with success(${response.responseData})")
        mutableAnalyticsConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0003") == ConsentStatus.GIVEN.raw
        mutableMarketingConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0002") == ConsentStatus.GIVEN.raw
        oneTrustSdk.addEventListener(eventListener)
        initialized = true
        mutex.unlock()
    }

    /**
     * Only banner and preference-center outcomes change the LiveData. The per-toggle and vendor
     * callbacks do nothing, so intermediate choices are not published.
     */
    private val eventListener = object : OTEventListener {
        override fun allSDKViewsDismissed(value: String) {}

        override fun onShowBanner(reason: OTUIDisplayReason) {}

        override fun onHideBanner() {
            Log.e(TAG, "onHideBanner")
            // Hiding the banner reads both consents back from the SDK, so the user's choice is kept.
            mutableAnalyticsConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0003") == ConsentStatus.GIVEN.raw
            mutableMarketingConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0002") == ConsentStatus.GIVEN.raw
        }

        // Accept-all and reject-all set both values directly instead of reading them back from the
        // SDK.
        override fun onBannerClickedAcceptAll() {
            Log.e(TAG, "onBannerClickedAcceptAll")
            mutableAnalyticsConsent.value = true
            mutableMarketingConsent.value = true
        }

        override fun onBannerClickedRejectAll() {
            Log.d(TAG, "onBannerClickedRejectAll")
            mutableAnalyticsConsent.value = false
            mutableMarketingConsent.value = false
        }

        override fun onShowPreferenceCenter(reason: OTUIDisplayReason) {}

        override fun onHidePreferenceCenter() {}

        override fun onPreferenceCenterAcceptAll() {
            Log.d(TAG, "onPreferenceCenterAcceptAll")
            mutableAnalyticsConsent.value = true
            mutableMarketingConsent.value = true
        }

        override fun onPreferenceCenterRejectAll() {
            Log.d(TAG, "onPreferenceCenterRejectAll")
            mutableAnalyticsConsent.value = false
            mutableMarketingConsent.value = false
        }

        // Confirming a custom selection reads both groups back from the SDK, because the outcome
        // can differ per group.
        override fun onPreferenceCenterConfirmChoices() {
            Log.d(TAG, "onPreferenceCenterConfirmChoices")
            mutableAnalyticsConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0003") == ConsentStatus.GIVEN.raw
            mutableMarketingConsent.value = oneTrustSdk.getConsentStatusForGroupId("C0002") == ConsentStatus.GIVEN.raw
        }

        // Individual purpose toggles are ignored here; the result is picked up on confirm.
        override fun onPreferenceCenterPurposeConsentChanged(groupId: String, status: Int) {}

        override fun onPreferenceCenterPurposeLegitimateInterestChanged(groupId: String, status: Int) {}

        override fun onShowVendorList() {}

        override fun onHideVendorList() {}
        override fun onVendorConfirmChoices() {}

        // Vendor toggles are not mirrored, so hasConsentsForFeatures reads vendor consent from the
        // SDK on each call.
        override fun onVendorListVendorConsentChanged(vendorId: String, status: Int) {}

        override fun onVendorListVendorLegitimateInterestChanged(vendorId: String, status: Int) {}
    }
}
