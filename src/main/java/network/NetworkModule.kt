package network

import Dj.a_2
import app.deeplink.DeeplinkApi
import app.network.interceptors.GraviteeInterceptorFactory
import app.remoteconfig.RemoteConfig
import app.environment2.EnvironmentRepository
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import deeplink.DeeplinkResolver
import deeplink.DeeplinkResolverImpl
import fr.tortevio.mobileapps.deeplink.v0.AppMoshi
import hj.z_2
import retrofit2.Retrofit
import xf.b_2

object NetworkModule {

    fun provideDeeplinkService(
            bffInterceptorFactory: GraviteeInterceptorFactory,
            environmentRepository: EnvironmentRepository,
            okHttpClient: z_2,
            retrofitBuilder: Retrofit.Builder
    ): DeeplinkApi {
        // The converter combines AppMoshi's deeplink adapters with an Instant adapter on top of
        // the date-aware base.
        val moshiBuilder = Json.dateMoshi.i()
                .apply { AppMoshi.adapters.forEach { c(it) } }
                .d(b_2())
                .a(InstantDateTimeAdapter())
                .e()

        val deeplinkOkHttpClient = okHttpClient.A().apply {
            // Inserted at index 0, ahead of interceptors already registered, carrying the
            // environment's bffDeeplink key.
            K().add(0, bffInterceptorFactory.createInterceptor(environmentRepository.environment.apiKeys.bffDeeplink))
        }.c()

        return retrofitBuilder
                .client(deeplinkOkHttpClient)
                .addConverterFactory(a_2.a(moshiBuilder))
                .baseUrl(environmentRepository.environment.urls.base)
                .build()
                .create(DeeplinkApi::class.java)
    }

    fun provideDeeplinkRepository(configManager: RemoteConfig,
                                  deeplinkService: DeeplinkApi): DeeplinkResolver {
        return DeeplinkResolverImpl(deeplinkService, configManager)
    }
}
