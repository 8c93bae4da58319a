/*
 * Builds the network stack for deeplinks in three steps: a Moshi instance extended from the shared
 * date-aware one, a copy of the shared OkHttpClient with a gateway interceptor placed first, and a
 * Retrofit client for DeeplinkApi. The resulting service is then handed to the resolver provider.
 * Neither provider keeps state, and both read the environment each time they are called.
 */
package network

import retrofit2.converter.moshi.MoshiConverterFactory
import app.deeplink.DeeplinkApi
import app.network.interceptors.GraviteeInterceptorFactory
import app.remoteconfig.RemoteConfig
import app.environment2.EnvironmentRepository
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import deeplink.DeeplinkResolver
import deeplink.DeeplinkResolverImpl
import fr.tortevio.mobileapps.deeplink.v0.AppMoshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object NetworkModule {

    fun provideDeeplinkService(
            bffInterceptorFactory: GraviteeInterceptorFactory,
            environmentRepository: EnvironmentRepository,
            okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder
    ): DeeplinkApi {
        // The app adapters and the Instant adapter go in the regular list, and addLast puts the
        // reflective Kotlin factory after all of them. The Kotlin factory therefore only handles
        // types that no other adapter claims.
        val moshiBuilder = Json.dateMoshi.newBuilder()
                .apply { AppMoshi.adapters.forEach { add(it) } }
                .addLast(KotlinJsonAdapterFactory())
                .add(InstantDateTimeAdapter())
                .build()

        // newBuilder copies the shared client's settings into a new builder, so adding an
        // interceptor here leaves the shared client unchanged.
        val deeplinkOkHttpClient = okHttpClient.newBuilder().apply {
            // Index 0 makes the gateway interceptor run before any interceptor inherited from the
            // shared client. Its key is the deeplink entry of the current environment.
            interceptors().add(0, bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffDeeplink))
        }.build()

        // The converter is the Moshi built above, so deeplink responses parse with the app
        // adapters and the Instant adapter.
        return retrofitBuilder
                .client(deeplinkOkHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshiBuilder))
                .baseUrl(environmentRepository.getEnvironment().urls.base)
                .build()
                .create(DeeplinkApi::class.java)
    }

    /**
     * Each call builds a new resolver from the service and the remote config.
     */
    fun provideDeeplinkRepository(configManager: RemoteConfig,
                                  deeplinkService: DeeplinkApi): DeeplinkResolver {
        return DeeplinkResolverImpl(deeplinkService, configManager)
    }
}
