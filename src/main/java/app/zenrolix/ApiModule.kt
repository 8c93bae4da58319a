/*
 * Builds the ZenrolixApi Retrofit service and the repository that wraps it. provideApi derives a
 * Moshi instance from Json.dateMoshi and an OkHttp client from the one passed in, both through
 * newBuilder, so the shared instances keep their own configuration. The client sends the zenrolix
 * API key on every request. provideRepository combines the service with the journey repository and
 * a new ErrorMapper for each call.
 */
package app.zenrolix

import com.tortevio.android.slot.model.DeliveryZoneStatus
import com.tortevio.core.HttpUrlAdapter
import com.tortevio.core.ImageUrlAdapter
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import app.error2.ErrorMapper
import app.zenrolix.api.ZenrolixApi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppMoshi
import fr.tortevio.mobileapps.product.shared.v0.moshi.AppMoshi as ProductAppMoshi
import journey.JourneyRepository
import json.EnumNullFallbackAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import zenrolix.ContainerRepository
import zenrolix.ContainerRepositoryImpl

/**
 * Builds the zenrolix repository and its Retrofit service from shared JSON and HTTP setup without
 * changing that shared setup.
 */
object ApiModule {

    /**
     * Runs once per request and reads the key from env each time. addHeader appends the header, so
     * any header of the same name already on the request is not replaced.
     */
    private fun addApiKeyHeader(env: Environment, chain: Interceptor.Chain): Response {
        val zenrolixApiKey = env.apiKeys.bffZenroLix
        val request = chain.request()
            .newBuilder()
            .addHeader("X-Gravitee-Api-Key", zenrolixApiKey)
            .build()
        return chain.proceed(request)
    }

    fun provideRepository(
        service: ZenrolixApi,
        journeyRepository: JourneyRepository
    ): ContainerRepository {
        return ContainerRepositoryImpl(service, journeyRepository, ErrorMapper())
    }

    fun provideApi(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): ZenrolixApi {
        // Moshi consults adapters in the order they are added, so the AppMoshi lists win over the
        // date and URL adapters for any type both handle. addLast keeps the reflective
        // KotlinJsonAdapterFactory behind everything else, so it only decodes types no other
        // adapter claims. DeliveryZoneStatus goes through EnumNullFallbackAdapter with CLOSED as
        // its fallback.
        val moshi = Json.dateMoshi.newBuilder()
            .let {
                var builder = it
                // Both AppMoshi adapter lists are applied in list order, zenrolix before product,
                // each step reassigning builder.
                AppMoshi.adapters.forEach { adapter ->
                    builder = builder.add(adapter)
                }
                ProductAppMoshi.adapters.forEach { adapter ->
                    builder = builder.add(adapter)
                }
                builder
            }
            .add(LocalDateTimeAdapter())
            .add(InstantDateTimeAdapter())
            .add(ImageUrlAdapter(env.urls.baseImage))
            .add(HttpUrlAdapter())
            .add(
                DeliveryZoneStatus::class.java,
                EnumNullFallbackAdapter(
                    EnumJsonAdapter.create(DeliveryZoneStatus::class.java),
                    DeliveryZoneStatus.CLOSED
                )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()

        val client = okHttpClient.newBuilder()
            .apply {
                // Index 0 puts the key interceptor ahead of the interceptors already on the shared
                // client, so they see the request with the header added.
                interceptors().add(0) { chain ->
                    addApiKeyHeader(env, chain)
                }
            }
            .build()

        // The passed Retrofit.Builder is changed in place: its client and base URL are replaced.
        // Converter factories already on it are tried before the Moshi one added here.
        return retrofitBuilder
            .client(client)
            .baseUrl(env.urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ZenrolixApi::class.java)
    }
}
