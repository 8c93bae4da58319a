/*
 * Builds the slots network stack: an API client whose HTTP client carries a key-bearing
 * interceptor and whose JSON converter handles dates, plus a journey facade wired to that API.
 * createApiService reads the environment for both the API key and the base URL, so the environment
 * must be available before it is called.
 */
package app.network

import app.auth2.AuthRepository
import app.environment2.EnvironmentRepository
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network.interceptors.GraviteeInterceptorFactory
import app.slots.api.SlotsApi
import app.storage2.KeyValueStore
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import journey.JourneyFacade
import journey.JourneyFacadeImpl
import journey.JourneyRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    /**
     * Only constructs JourneyFacadeImpl, passing the API, repositories and key-value store
     * straight through.
     */
    fun createJourneyRepository (
        authRepository: AuthRepository,
        service: SlotsApi,
        journeyRepository: JourneyRepository,
        sharedPreferences: KeyValueStore
    ) : JourneyFacade {
        return JourneyFacadeImpl(authRepository, service, journeyRepository, sharedPreferences)
    }

    fun createApiService(
        environmentRepository: EnvironmentRepository,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): SlotsApi {
        val apiKey = environmentRepository.getEnvironment().apiKeys.bffSlots
        // newBuilder leaves the passed client unchanged, and the copy shares its connection pool
        // and dispatcher. Index 0 puts the key interceptor ahead of every interceptor the client
        // already had.
        val updatedClient = okHttpClient.newBuilder().apply {
            interceptors().add(0, bffInterceptorFactory.createInterceptor(apiKey))
        }.build()
        // KotlinJsonAdapterFactory is added last, so it is tried only after every other adapter.
        val customMoshi = Json.dateMoshi.newBuilder()
            .add(InstantDateTimeAdapter())
            .addLast(KotlinJsonAdapterFactory()).build()

        // The service uses the copied client, the environment's base URL and the date-aware Moshi
        // converter. create returns a generated implementation of SlotsApi.
        return retrofitBuilder
            .client(updatedClient)
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(MoshiConverterFactory.create(customMoshi))
            .build()
            .create(SlotsApi::class.java)
    }
}
