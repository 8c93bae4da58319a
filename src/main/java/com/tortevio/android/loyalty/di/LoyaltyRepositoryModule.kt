/*
 * Builds the loyalty Retrofit APIs and the repository that uses them. Each provider sets a client,
 * a base URL and a converter on the given Retrofit.Builder, then creates one interface. The
 * preferences API converts with kotlinx serialization's JsonInstance.default, while the card,
 * voucher and wallet APIs use the Moshi below. Only the wallet API gets its own client, with an
 * API-key interceptor added.
 */
package com.tortevio.android.loyalty.di

import android.content.Context
import app.auth2.AuthRepository
import app.environment2.EnvironmentRepository
import app.loyalty.LoyaltyCardRepository
import app.loyalty.LoyaltyService
import app.loyalty.api.LoyaltyCardApi
import app.loyalty.api.PasskitApi
import app.loyalty.api.VoucherApi
import app.network.interceptors.GraviteeInterceptorFactory
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import fr.tortevio.mobileapps.loyalty.shared.v0.JsonInstance
import loyalty.api.LoyaltyPreferencesApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The loyalty services and the repository built on them.
 */
object LoyaltyRepositoryModule {

    /**
     * Built once: the shared date Moshi extended with a LocalDateTime adapter.
     */
    private val moshi = Json.dateMoshi.newBuilder().add(LocalDateTimeAdapter()).build()

    /**
     * Takes the base URL from the environment passed in, whereas the wallet provider reads it from
     * the repository at call time.
     */
    fun provideLoyaltyService(environment: Environment, okHttpClient: OkHttpClient, builder: Retrofit.Builder): LoyaltyCardApi =
        builder.client(okHttpClient)
            .baseUrl(environment.urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(LoyaltyCardApi::class.java)

    fun provideBffLoyaltyService(environment: Environment, okHttpClient: OkHttpClient, builder: Retrofit.Builder): LoyaltyPreferencesApi =
        builder.client(okHttpClient)
            .baseUrl(environment.urls.base)
            .addConverterFactory(JsonInstance.default.asConverterFactory("application/json".toMediaType()))
            .build().create(LoyaltyPreferencesApi::class.java)

    fun provideVoucherService(environment: Environment, okHttpClient: OkHttpClient, builder: Retrofit.Builder): VoucherApi =
        builder.client(okHttpClient)
            .baseUrl(environment.urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(VoucherApi::class.java)

    fun provideWalletService(
        environmentRepository: EnvironmentRepository,
        graviteeInterceptorFactory: GraviteeInterceptorFactory,
        okHttpClient: OkHttpClient,
        builder: Retrofit.Builder,
    ): PasskitApi = builder
        .client(okHttpClient.newBuilder().apply {
            // Index 0 runs the customer API-key interceptor before any interceptor already on the
            // client; newBuilder leaves the passed client itself unchanged.
            interceptors().add(0, graviteeInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.customer))
        }.build())
        .baseUrl(environmentRepository.getEnvironment().urls.base)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build().create(PasskitApi::class.java)

    /**
     * The repository constructor takes the voucher API before the wallet API, the reverse of this
     * function's parameter order; environmentService is the preferences API.
     */
    fun provideLoyaltyRepository(
        context: Context,
        authRepository: AuthRepository,
        loyaltyService: LoyaltyCardApi,
        environmentService: LoyaltyPreferencesApi,
        walletService: PasskitApi,
        remoteSource: VoucherApi,
    ): LoyaltyService = LoyaltyCardRepository(context, authRepository, loyaltyService, environmentService, remoteSource, walletService)
}
