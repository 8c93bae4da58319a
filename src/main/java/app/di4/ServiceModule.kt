/*
 * Builds the interstitial network API and the popup source around it, and createSessionService's
 * InterstitialApi parameter can take createInterstitialService's result. The API gets its own
 * OkHttp client derived from a shared one and a Retrofit instance from a shared builder, both set
 * up from the current environment.
 */
package app.di4

import app.auth2.AuthRepository
import app.environment2.EnvironmentRepository
import app.ids.misc.XuaDeviceRepository
import app.interstitial.InterstitialApi
import app.interstitial.popup.InterstitialPopupManager
import app.interstitial.popup.InterstitialPopupSource
import app.loyalty.LoyaltyService
import app.network.interceptors.GraviteeInterceptorFactory
import app.remoteconfig.RemoteConfig
import app.session.SessionTracker
import app.storage2.KeyValueStore
import com.tortevio.core.json.Json
import journey.JourneyRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class ServiceModule {
    fun createInterstitialService(
        bffInterceptorFactory: GraviteeInterceptorFactory,
        environmentRepository: EnvironmentRepository,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): InterstitialApi {
        val moshi = Json.dateMoshi.newBuilder().build()
        // newBuilder copies the shared client's settings, so adding an interceptor leaves the
        // shared client alone. Inserting at index 0 puts the interceptor, built with the
        // environment's bffInterstitial key, ahead of any application interceptors already
        // present.
        val httpClientBuilder = okHttpClient.newBuilder()
            .apply { interceptors().add(0, bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffInterstitial)) }
        // These calls set the client, base URL and converter on the passed builder itself, so that
        // builder keeps them afterward.
        val retrofit = retrofitBuilder
            .client(httpClientBuilder.build())
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi))
            .build()

        // Retrofit generates the InterstitialApi implementation from the interface's annotations.
        return retrofit.create(InterstitialApi::class.java)
    }

    /**
     * Each call constructs a new InterstitialPopupManager, passing every dependency by name and
     * exposing it only as an InterstitialPopupSource.
     */
    fun createSessionService(
        sessionRepository: SessionTracker,
        configManager: RemoteConfig,
        authRepository: AuthRepository,
        loyaltyRepository: LoyaltyService,
        persistenceRepository: KeyValueStore,
        journeyRepository: JourneyRepository,
        xuaDeviceRepository: XuaDeviceRepository,
        interstitialService: InterstitialApi
    ): InterstitialPopupSource =
        InterstitialPopupManager(
            sessionRepository = sessionRepository,
            configManager = configManager,
            authRepository = authRepository,
            loyaltyRepository = loyaltyRepository,
            persistenceRepository = persistenceRepository,
            journeyRepository = journeyRepository,
            xuaDeviceRepository = xuaDeviceRepository,
            service = interstitialService
        )
}
