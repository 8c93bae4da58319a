/*
 * Builds the two slot API clients and the repository that combines them. Each client factory
 * copies the shared OkHttpClient and prepends a path-rewrite interceptor and an API-key header
 * interceptor. Each also uses a Moshi instance that wraps DeliveryZoneStatus parsing in
 * EnumNullFallbackAdapter with CLOSED as the fallback. The two factories share the same base URL
 * and differ only in the interface created and the key value sent.
 */
package app.network.modules

import app.api2.SlotApi as SlotApiV0
import app.auth2.AuthRepository
import app.network.interceptors.PathRewriteInterceptor
import app.slot.SlotRepository
import app.slot.SlotRepositoryImpl
import app.storage2.KeyValueStore
import com.tortevio.android.slot.model.DeliveryZoneStatus
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import com.squareup.moshi.adapters.EnumJsonAdapter
import json.EnumNullFallbackAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import slots.api.SlotApi as SlotApiV1

object SlotServiceModule {

    /**
     * OkHttp requests are immutable, so the header goes on a rebuilt copy before the chain
     * continues. addHeader appends, so a header already present with this name is kept alongside
     * the new one.
     */
    private fun addSlotV0ApiKey(environment: Environment, chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()
            .newBuilder()
            .addHeader("X-Gravitee-Api-Key", environment.apiKeys.slotV0)
            .build())
    }

    private fun addSlotV1ApiKey(environment: Environment, chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()
            .newBuilder()
            .addHeader("X-Gravitee-Api-Key", environment.apiKeys.slotV1)
            .build())
    }

    fun createSlotRepository(
        slotServiceV0: SlotApiV0,
        slotServiceV1: SlotApiV1,
        authRepository: AuthRepository,
        sharedPreferences: KeyValueStore,
    ): SlotRepository {
        return SlotRepositoryImpl(slotServiceV0, slotServiceV1, authRepository, sharedPreferences)
    }

    fun createSlotServiceV0(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): SlotApiV0 {
        // newBuilder shares the base client's pool and settings, but interceptor changes stay
        // local to this client.
        val builder = okHttpClient.newBuilder()
        builder.interceptors().apply {
            add(index = 0, element = Interceptor { chain -> addSlotV0ApiKey(env, chain) })
            // Both interceptors are inserted at index 0, so this one runs first. The order becomes
            // path rewrite, key header, then the base client's own interceptors.
            add(index = 0, element = PathRewriteInterceptor(env.urls.suffixUrl.slot))
        }
        val moshi = Json.dateMoshi
            .newBuilder()
            .add(
                DeliveryZoneStatus::class.java,
                EnumNullFallbackAdapter(EnumJsonAdapter.create(DeliveryZoneStatus::class.java), DeliveryZoneStatus.CLOSED)
            )
            .build()

        // Retrofit.Builder methods change the builder itself, so the caller's builder is left
        // holding this client, base URL and converter factory.
        return retrofitBuilder
            .client(builder.build())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SlotApiV0::class.java)
    }

    fun createSlotServiceV1(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): SlotApiV1 {
        val builder = okHttpClient.newBuilder()
        builder.interceptors().apply {
            add(index = 0, element = Interceptor { chain -> addSlotV1ApiKey(env, chain) })
            add(index = 0, element = PathRewriteInterceptor(env.urls.suffixUrl.slot))
        }

        val moshi = Json.dateMoshi
            .newBuilder()
            .add(
                DeliveryZoneStatus::class.java,
                EnumNullFallbackAdapter(EnumJsonAdapter.create(DeliveryZoneStatus::class.java), DeliveryZoneStatus.CLOSED)
            )
            .build()

        return retrofitBuilder
            .client(builder.build())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SlotApiV1::class.java)
    }
}
