/*
 * Builds the CRM and BFF network objects by hand. Each API factory derives its own client from a
 * shared OkHttpClient and puts its interceptors ahead of the existing ones. It then finishes the
 * given Retrofit.Builder with a base URL and a Moshi converter. The repository factories only pass
 * their dependencies on by name.
 */
package app.di

import app.crm.api.CrmFormApi
import app.crm.api.NavigationApi
import app.crm.repository.CrmRepository
import app.crm.repository.CrmRepositoryImpl
import app.crm.repository.HomeRepository
import app.crm.repository.HomeRepositoryImpl
import app.consent.onetrust.ConsentRepository
import app.environment2.EnvironmentRepository
import app.ids.misc.XuaDeviceRepository
import app.network.interceptors.GraviteeInterceptorFactory
import app.network.interceptors.PathRewriteInterceptor
import app.remoteconfig.RemoteConfig
import app.session.SessionTracker
import app.storage2.KeyValueStore
import com.tortevio.core.json.Json
import com.tortevio.core.json.adapter.date.LocalTimeXAdapter
import com.tortevio.environment.model.Environment
import fr.tortevio.mobileapps.hp.shared.v3.AppMoshiV3
import journey.JourneyRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object AppModule {

    //---------------
    //   CRM API
    //---------------

    private fun apiKeyInterceptor(env: Environment, chain: Interceptor.Chain): Response {
        // Adds the environment's CRM form key as the Gravitee API key header on every request that
        // passes through the CRM client.
        val request = chain.request().newBuilder()
            .addHeader("X-Gravitee-Api-Key", env.apiKeys.crmForm)
            .build()

        return chain.proceed(request)
    }

    fun createCrmRepository(
        service: CrmFormApi,
        configManager: RemoteConfig
    ): CrmRepository {
        return CrmRepositoryImpl(
            service = service,
            configManager = configManager
        )
    }

    fun createCrmApi(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): CrmFormApi {
        // newBuilder copies the shared client's settings, so these interceptors are added to the
        // CRM client only and the original client keeps its own list.
        val builder = okHttpClient.newBuilder().apply {
            // Each insert at index 0 pushes earlier entries back. After both lines, the path
            // rewrite runs first, the API key interceptor runs second, and any interceptors
            // already on the shared client run after them.
            interceptors().add(0, Interceptor { chain -> apiKeyInterceptor(env, chain) })
            interceptors().add(0, PathRewriteInterceptor(env.urls.suffixUrl.defaultEnv))
        }

        // The CRM client converts bodies with the app-wide Json.moshi instance.
        return retrofitBuilder.client(builder.build())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
            .build()
            .create(CrmFormApi::class.java)
    }

    //---------------
    //   BFF API
    //---------------

    fun createCheckoutRepository(
        service: NavigationApi,
        configManager: RemoteConfig,
        persistenceRepository: KeyValueStore,
        journeyRepository: JourneyRepository,
        xuaDeviceRepository: XuaDeviceRepository,
        consentRepository: ConsentRepository,
        sessionRepository: SessionTracker
    ): HomeRepository {
        // Forwards every argument by name to HomeRepositoryImpl and adds no logic of its own.
        return HomeRepositoryImpl(
            service = service,
            configManager = configManager,
            persistenceRepository = persistenceRepository,
            journeyRepository = journeyRepository,
            xuaDeviceRepository = xuaDeviceRepository,
            consentRepository = consentRepository,
            sessionRepository = sessionRepository
        )
    }

    fun createBffApi(
        environmentRepository: EnvironmentRepository,
        okHttpClient: OkHttpClient,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        retrofitBuilder: Retrofit.Builder
    ): NavigationApi {
        val builder = okHttpClient.newBuilder().apply {
            // The factory builds its interceptor from the BFF key. That interceptor goes to the
            // front of the copied client's interceptor list.
            interceptors().add(
                0,
                bffInterceptorFactory.createInterceptor(
                    environmentRepository.getEnvironment().apiKeys.bffHp
                )
            )
        }

        // The environment is read when this API is created, so the key and base URL stay fixed for
        // the returned NavigationApi. This Moshi extends Json.dateMoshi with the AppMoshiV3
        // adapters and a LocalTimeXAdapter, and only this converter uses it.
        val config = Json.dateMoshi.newBuilder().apply {
            for (adapter in AppMoshiV3.adapters) {
                add(adapter)
            }
            add(LocalTimeXAdapter())
        }.build()

        return retrofitBuilder.client(builder.build())
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(MoshiConverterFactory.create(config))
            .build()
            .create(NavigationApi::class.java)
    }
}
