/*
 * Collects the current session, journey, store, consent, auth, cart and A/B test state and writes
 * it through a caller-supplied DimensionsBuilder into a Bundle keyed by the caller's map. Missing
 * journey, context or store values become the string "none", while consent, cart and rcw values
 * may be passed on as null. Companion constants supply the format, OS and environment labels,
 * which the user-agent string and the extra-parameter Bundle reuse.
 */
package com.tortevio.android.analytics.model

import app.analytics2.DimensionsBuilder
import android.os.Build
import android.os.Bundle
import app.auth2.AuthRepository
import app.cart.CartRepository
import app.consent.onetrust.ConsentRepository
import app.environment2.EnvironmentRepository
import jwt.JwtDecoder
import app.session.SessionTracker
import app.abtest.WishlistRepository
import com.tortevio.android.store.model.Store
import com.tortevio.core.json.Json
import com.tortevio.environment.model.TypeEnvironment
import store.location.StoreProvider
import journey.JourneyRepository

class AnalyticsDimensionsAdapter (
    private val isTablet: Boolean,
    private val packageName: String,
    private val journeyRepository: JourneyRepository,
    private val storeRepository: StoreProvider,
    private val environmentManager: EnvironmentRepository,
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionTracker,
    private val consentRepository: ConsentRepository,
    private val fakeABTestRepository: WishlistRepository,
    private val cartRepository: CartRepository,
) {
    /**
     * The repositories are read at call time, so the bundle reflects the state at the moment of
     * the call; keys is handed unchanged to toBundle to name the entries.
     */
    fun getDimensionBundle(keys: Map<String, String>, pageType: String, pageSubType: String, builder: DimensionsBuilder, userAgent: String?): Bundle {
        // Only the PROD environment type maps to "production"; every other type is reported as
        // "itg".
        val isProduction = TypeEnvironment.PROD == environmentManager.getEnvironmentType()
        val journey = journeyRepository.getJourney()
        // Null when there is no journey, which sends each context-derived field below to "none".
        val currentGroceryActiveContext = journey?.currentGroceryActiveContext
        val store: Store? = storeRepository.getStore()
        val tcConsent = consentRepository.getConsentToken()

        return builder
            .setSessionId(sessionRepository.sessionId)
            .setSessionCreationDate(sessionRepository.sessionStartTime)
            .setVisitId(sessionRepository.screenId)
            .setVisitCreationDate(sessionRepository.screenStartTime)
            .setJourneyId(journey?.id ?: "none")
            .setConsentId(consentRepository.getOrCreateConsentId())
            .setActiveContextsTypes(currentGroceryActiveContext?.type?.toString() ?: "none")
            .setGroceryContextSellerId(currentGroceryActiveContext?.context?.seller?.id ?: "none")
            .setGroceryContextChannels(currentGroceryActiveContext?.context?.channel ?: "none")
            .setStoreId(store?.identification?.storeReferenceAuchan ?: "none")
            .setTcString(tcConsent?.tcString)
            .setActiveCookiesCategories(tcConsent?.groupsFiltered)
            .setUserAgent(userAgent)
            .setFormat(if (isTablet) TABLET else PHONE)
            .setAbTest(getAbTestFormatted())
            .setVersion("14.21.0")
            .setOperatingSystem(ANDROID)
            .setAuthenticated(authRepository.isLoggedIn())
            .also {
                // The rcw id is only attempted for logged-in users: the session id is decoded as a
                // JWT, and the value of its rcw_id claim, possibly null, is set.
                if (authRepository.isLoggedIn()) {
                    try {
                        val decoder = JwtDecoder(authRepository.getSessionId().orEmpty())
                        it.setRcwId(decoder.claims[RCW_ID]?.value)
                    } catch (e: Throwable) {
                        // A token that cannot be decoded leaves the rcw id unset
                    }
                }
            }
            .setCartId(cartRepository.currentCart()?.id)
            .setGroceryContextStoreReference(currentGroceryActiveContext?.context?.seller?.storeReference?.id ?: "none")
            .setPageType(pageType)
            .setPageSubType(pageSubType)
            .setEnvironment(if (isProduction) PRODUCTION else ITG)
            .toBundle(keys)
    }

    /**
     * Serializes a one-element list holding the test id and variant name with Moshi's raw List
     * adapter; a serialization exception yields null, so the A/B test dimension is then set to
     * null.
     */
    private fun getAbTestFormatted(): String? {
        val abTests = listOf(AnalyticsAbTestModel(
            test_id = fakeABTestRepository.testId,
            designation = fakeABTestRepository.getVariant().name
        ))

        return try {
            abTests?.let { Json.moshi.adapter(List::class.java).toJson(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * For a tablet on Android 13 this yields {operatingPlatform=Tablet, operatingSystem=Android
     * 13}.
     */
    fun getUserAgent(): String =
        """{operatingPlatform=${if (isTablet) TABLET else PHONE}, operatingSystem=$ANDROID ${Build.VERSION.RELEASE}}"""

    /**
     * The av value repeats the version literal used in getDimensionBundle, so both need changing
     * together.
     */
    fun getAdditionalParameter(): Bundle =
        Bundle().apply {
            putString("ua", getUserAgent())
            putString("av", "14.21.0")
            putString("aid", packageName)
        }

    companion object {
        private const val ITG = "itg"
        private const val PRODUCTION = "production"
        private const val RCW_ID = "rcw_id"

        const val PHONE = "Phone"
        const val TABLET = "Tablet"
        const val ANDROID = "Android"
    }
}
