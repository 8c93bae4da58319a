/*
 * Builds the Retrofit services and the repository used for geocoding, journeys, store lists and
 * store details. Each service provider derives its own OkHttp client from the shared one with
 * newBuilder, prepends its interceptors, and gives Retrofit a base URL and a Moshi converter with
 * the adapters that API needs. The first three services use env.urls.oldBase and send a per-API
 * key in an X-Gravitee-Api-Key header, while StoreApi uses env.urls.base and an interceptor from
 * GraviteeInterceptorFactory. provideStoreRepository then joins the resulting APIs with key-value
 * storage and remote configuration.
 */
package store.di

import com.squareup.moshi.adapters.EnumJsonAdapter
import api.GeocodingApi
import api.JourneyApi
import api.StoreApi
import api.StoreListApi
import app.environment2.EnvironmentRepository
import app.extensions.addItems
import app.network.interceptors.GraviteeInterceptorFactory
import app.network.interceptors.PathRewriteInterceptor
import app.remoteconfig.RemoteConfig
import app.storage2.KeyValueStore
import com.tortevio.android.slot.model.DeliveryZoneStatus
import com.tortevio.android.store.json.FuelTypeJsonAdapter
import com.tortevio.android.store.repository.StoreRepository
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.core.json.adapter.FrenchDayOfWeekAdapter
import com.tortevio.environment.model.Environment
import retrofit2.converter.moshi.MoshiConverterFactory
import fr.tortevio.mobileapps.store.shared.v0.AppMoshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import json.EnumNullFallbackAdapter
import retrofit2.Retrofit
import store.location.GeocodingRepository
import store.location.GeocodingRepositoryImpl
import store.location.StoreProvider

object NetworkModule {

    private fun geocodingInterceptor(
        env: Environment,
        chain: Interceptor.Chain
    ) = chain.proceed(chain.request().newBuilder().run {
        // addHeader appends rather than replaces, so a Content-Type already on the request is kept
        // next to this one.
        addHeader("Content-Type", "application/json")
        addHeader("X-Gravitee-Api-Key", env.apiKeys.geocoding)
        build()
    })

    private fun journeyInterceptor(
        env: Environment,
        chain: Interceptor.Chain
    ) = chain.proceed(chain.request().newBuilder().run {
        addHeader("X-Gravitee-Api-Key", env.apiKeys.journeyV2)
        build()
    })

    private fun placeInterceptor(
        env: Environment,
        chain: Interceptor.Chain
    ) = chain.proceed(chain.request().newBuilder().run {
        addHeader("X-Gravitee-Api-Key", env.apiKeys.place)
        build()
    })

    fun provideGeocodingService(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): GeocodingApi = okHttpClient.newBuilder().run {
        // newBuilder copies the shared client, so these interceptors affect only this service.
        // Both adds insert at index 0, so the path rewrite added next ends up first and runs
        // before this key header, and both run ahead of the interceptors the shared client already
        // had.
        interceptors().add(0, Interceptor { chain ->
            geocodingInterceptor(env, chain)
        })
        interceptors().add(0, PathRewriteInterceptor(env.urls.suffixUrl.geocoding))
        retrofitBuilder.client(build())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
            .build().create(GeocodingApi::class.java)
    }

    fun provideGeocodingRepository(
        service: GeocodingApi
    ): GeocodingRepository = GeocodingRepositoryImpl(service)

    fun provideJourneyStoreService(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): JourneyApi = okHttpClient.newBuilder().run {
        // Extends the shared date-aware Moshi with LocalDateTime parsing and a DeliveryZoneStatus
        // adapter that wraps the plain enum adapter and is given CLOSED as its fallback.
        val moshi = Json.dateMoshi.newBuilder()
            .add(LocalDateTimeAdapter())
            .add(
                DeliveryZoneStatus::class.java,
                EnumNullFallbackAdapter(
                    EnumJsonAdapter.create(DeliveryZoneStatus::class.java),
                    DeliveryZoneStatus.CLOSED
                )
            )
            .build()
        interceptors().add(0, Interceptor { chain ->
            journeyInterceptor(env, chain)
        })
        interceptors().add(0, PathRewriteInterceptor(env.urls.suffixUrl.journey))
        retrofitBuilder.client(build())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(JourneyApi::class.java)
    }

    fun providePlaceService(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): StoreListApi = okHttpClient.newBuilder().run {
        interceptors().add(0, Interceptor { chain ->
            placeInterceptor(env, chain)
        })
        interceptors().add(0, PathRewriteInterceptor(env.urls.suffixUrl.store))
        retrofitBuilder.client(build())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(Json.dateMoshi))
            .build().create(StoreListApi::class.java)
    }

    /**
     * Arguments are passed by position in an order that differs from this function's parameters:
     * StoreRepository takes the store details API second and the place service third.
     */
    fun provideStoreRepository(
        journeyStoreService: JourneyApi,
        placeService: StoreListApi,
        persistenceRepository: KeyValueStore,
        storeServices: StoreApi,
        configManager: RemoteConfig
    ): StoreProvider =
        StoreRepository(
            journeyStoreService,
            storeServices,
            placeService,
            persistenceRepository,
            configManager
        )

    fun provideStoreServices(
        env: Environment,
        okHttpClient: OkHttpClient,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        environmentRepository: EnvironmentRepository,
        retrofitBuilder: Retrofit.Builder
    ): StoreApi = okHttpClient.newBuilder().run {
        // Adds French day-of-week and fuel type parsing plus every adapter in AppMoshi.adapters on
        // top of the date-aware Moshi.
        val moshi = Json.dateMoshi.newBuilder()
            .add(FrenchDayOfWeekAdapter())
            .add(FuelTypeJsonAdapter())
            .addItems(AppMoshi.adapters)
            .build()

        // The key is read from environmentRepository.getEnvironment() when this client is built,
        // not from the env parameter used for the base URL.
        interceptors().add(
            0,
            bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffStore),
        )
        retrofitBuilder.client(build())
            .baseUrl(env.urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(StoreApi::class.java)
    }
}
