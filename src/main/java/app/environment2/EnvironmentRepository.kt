/*
 * Chooses the backend environment, sets up the FirebaseApp that matches it, and relays Firebase
 * App Check tokens. The constructor reads the stored environment choice and initializes the
 * default FirebaseApp. Outside prod it also builds a second app from the environment's own
 * settings. It then attaches an App Check listener and the Play Integrity provider to the chosen
 * app. Base URLs come from the environment unless a stored BffConfig matches the API key.
 */
package app.environment2

import android.content.Context
import android.util.Log
import app.storage2.KeyValueStore
import com.tortevio.environment.model.BffConfig
import com.tortevio.environment.model.Environment
import com.tortevio.environment.model.ItgEnvironment
import com.tortevio.environment.model.ProdEnvironment
import com.tortevio.environment.model.StagingEnvironment
import com.tortevio.environment.model.TypeEnvironment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Observable
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.analytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.perf.FirebasePerformance

class EnvironmentRepository(
    appContext: Context,
    private val sharedPreferences: KeyValueStore
) {
    companion object {
        private const val LOG_TAG = "EnvironmentRepository"
        private const val ENVIRONMENT_CHOICE_KEY = "environment_choice"
        private const val CONNECT_BFF_CONFIGURATION_KEY = "connect_bff_configuration"
    }

    private var currentAppCheckToken: String? = null
    /**
     * Compares two literals ignoring case. When true, setEnvironmentType ignores every call and
     * the constructor keeps the default FirebaseApp.
     */
    private val isProd: Boolean = "prod".equals("PROD", true)
    /**
     * A PublishSubject keeps no value, so subscribers only see tokens that arrive after they
     * subscribe; getAppCheckToken gives the latest one.
     */
    private val tokenSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()
    private val tokenObservable: Observable<String> = tokenSubject.hide()
    private var environmentType = TypeEnvironment.PROD

    private var analytics: FirebaseAnalytics = Firebase.analytics

    private val firebaseApp: FirebaseApp
    /**
     * Resolved on first access, after init has set firebaseApp, from that app's components rather
     * than the default app's.
     */
    val crashlytics: FirebaseCrashlytics by lazy { firebaseApp.get(FirebaseCrashlytics::class.java) }
    val remoteConfig: FirebasePerformance by lazy { FirebasePerformance.getInstance() }

    fun getAppCheckToken(): String? = currentAppCheckToken

    /**
     * Reads the stored JSON list through Moshi on every call, with no caching; an absent key
     * yields an empty list.
     */
    fun getBffConfigs(): List<BffConfig> {
        return sharedPreferences.getListOrDefault(
            CONNECT_BFF_CONFIGURATION_KEY,
            defaultValue = emptyList(),
            types = com.squareup.moshi.Types.newParameterizedType(List::class.java, BffConfig::class.java),
            parser = BffConfig.moshiAdapter
        )
    }

    fun getEnvironment(): Environment = when (environmentType) {
        TypeEnvironment.ITG -> ItgEnvironment()
        TypeEnvironment.STAGING -> StagingEnvironment()
        TypeEnvironment.PROD -> ProdEnvironment()
    }

    fun getFirebaseApp(): FirebaseApp = firebaseApp

    fun getEnvironmentType() = environmentType

    fun getBaseUrlByApiKey(apiKeyTarget: String): String {
        // Matches by substring, so a target of "cart" selects a config whose apiKey is "cart-v2",
        // and the first match wins. A PortConf with port 8080 gives the environment's local URL
        // followed by ":8080/". A FeatureConf gives its featUrl as is, and no match gives the
        // environment's base URL.
        val connectBffLocal = getBffConfigs().find { it.apiKey.contains(apiKeyTarget) }
        Log.d("ContentValues", "getUrlBaseBffByApiKey connectBffLocal: $connectBffLocal")
        val baseUrl = when {
            connectBffLocal != null -> when (connectBffLocal) {
                is BffConfig.PortConf -> "${getEnvironment().urls.local}:${connectBffLocal.portNumber}/"
                is BffConfig.FeatureConf -> connectBffLocal.featUrl
            }.also { Log.d("ContentValues", "getUrlBaseBffByApiKey overrideUrl: $it") }
            else -> getEnvironment().urls.base
        }

        return baseUrl
    }

    fun hasBffConfigForApiKey(apiKeyTarget: String): Boolean {
        return getBffConfigs().any { it.apiKey.contains(apiKeyTarget) }
    }
    fun getTokenObservable(): Observable<String> {
        FirebaseAppCheck.getInstance().setTokenAutoRefreshEnabled(true)
        return tokenObservable
    }

    /**
     * Persists and applies the choice only when isProd is false; otherwise environmentType keeps
     * its current value.
     */
    fun setEnvironmentType(value: TypeEnvironment) {
        if (!isProd) {
            sharedPreferences.putString(ENVIRONMENT_CHOICE_KEY, value.name)
            this.environmentType = value
        }
    }

    init {
        // Runs before the Firebase setup below, which reads environmentType through
        // getEnvironment(). A stored name that is not a TypeEnvironment constant makes valueOf
        // throw.
        setEnvironmentType(
            TypeEnvironment.valueOf(
                sharedPreferences.getString(
                    ENVIRONMENT_CHOICE_KEY,
                    "PROD"
                )
            )
        )

        // initializeApp returns null when no default options can be loaded from resources, and
        // that case is turned into an exception.
        val defaultOptions = FirebaseApp.initializeApp(appContext)
            ?: throw IllegalArgumentException("Unable to create default Firebase")

        val options = if (isProd) defaultOptions else {
            val optionsBld =FirebaseOptions.Builder()
            optionsBld.setProjectId(getEnvironment().firebaseProjectId)
            optionsBld.setGcmSenderId(getEnvironment().firebaseGcmSenderId)
            optionsBld.setApplicationId(getEnvironment().firebaseApplicationId )
            optionsBld.setDatabaseUrl(getEnvironment().urls.firebaseDataBase)
            optionsBld.setStorageBucket(getEnvironment().urls.firebaseStorageBucket)
            optionsBld.setApiKey(getEnvironment().apiKeys.firebase)
            // Built for every non-prod type, but kept only for ITG below.
            FirebaseApp.initializeApp(appContext, optionsBld.build(), "firebaseItg")
        }

        // Only the ITG environment runs on its own Firebase app; the others use the default one
        firebaseApp = if (environmentType == TypeEnvironment.ITG)  options else defaultOptions

        Log.d(LOG_TAG, "appCheck : init get token")

        // Every token issued for firebaseApp is stored, which is what getAppCheckToken returns,
        // and is also emitted to subscribers.
        FirebaseAppCheck.getInstance(firebaseApp).addAppCheckListener {
            Log.d(LOG_TAG, "AppCheckTokenListener: token received")
            currentAppCheckToken = it.token
            tokenSubject.onNext(it.token)
        }
        Log.d(LOG_TAG, "installAppCheckProviderFactory")
        val firebaseAppCheck: FirebaseAppCheck = FirebaseAppCheck.getInstance(firebaseApp)
        val bb = PlayIntegrityAppCheckProviderFactory.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(bb)

        FirebaseAppCheck.getInstance().setTokenAutoRefreshEnabled(true)


    }



}
