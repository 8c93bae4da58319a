/*
 * Builds the product-list networking stack. createApiService assembles a Retrofit PlpService whose
 * OkHttp client and Moshi parser are set up from the current environment. createRepository wraps
 * such a service, together with device, journey, consent, session and WishlistRepository
 * dependencies, in PlpRepositoryImpl. The PlpService that createRepository needs is the one
 * createApiService returns.
 */
package product.di

import app.consent.onetrust.ConsentRepository
import app.environment2.EnvironmentRepository
import app.ids.misc.XuaDeviceRepository
import app.network.interceptors.GraviteeInterceptorFactory
import app.plp.repository.PlpRepository
import app.plp.repository.PlpRepositoryImpl
import app.session.SessionTracker
import com.tortevio.core.HttpUrlAdapter
import com.tortevio.core.ImageUrlAdapter
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpVariation
import fr.tortevio.mobileapps.plp.shared.v0.items.AppPlpCartAction
import fr.tortevio.mobileapps.plp.shared.v1.AppMoshiV1
import fr.tortevio.mobileapps.product.shared.v0.moshi.AppMoshi
import journey.JourneyRepository
import json.EnumNullFallbackAdapter
import okhttp3.OkHttpClient
import app.plp.service.PlpService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.abtest.WishlistRepository

object ServiceModule {

    /**
     * Passes the arguments through in the order they are declared.
     */
    fun createRepository(
        service: PlpService,
        xuaDeviceRepository: XuaDeviceRepository,
        journeyRepository: JourneyRepository,
        consentRepository: ConsentRepository,
        sessionRepository: SessionTracker,
        fakeABTestRepository: WishlistRepository,
    ): PlpRepository {
        return PlpRepositoryImpl(
            service,
            xuaDeviceRepository,
            journeyRepository,
            consentRepository,
            sessionRepository,
            fakeABTestRepository,
        )
    }

    fun createApiService(
        okHttpClient: OkHttpClient,
        environmentRepository: EnvironmentRepository,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        retrofitBuilder: Retrofit.Builder,
    ): PlpService {
        // newBuilder derives a separate client, so the interceptor added here applies only to PLP
        // calls and not to the shared okHttpClient.
        val apiClient = okHttpClient.newBuilder().apply {
            val bffInterceptor = bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffPlp)
            // Index 0 places this interceptor ahead of any application interceptors already on the
            // client, so it sees each request first.
            interceptors().add(0, bffInterceptor)
        }.build()

        // Starts from dateMoshi's configuration and adds the PLP adapters. Moshi uses the first
        // added factory that can handle a type, so AppMoshiV1 adapters take precedence over
        // AppMoshi ones for the same type.
        val jsonConfig = Json.dateMoshi.newBuilder().apply {
            AppMoshiV1.adapters.forEach {
                add(it)
            }
            AppMoshi.adapters.forEach {
                add(it)
            }

            // AppPlpCartAction is read by the enum adapter wrapped in EnumNullFallbackAdapter,
            // which is given OPEN_OFFER_SELECTOR as its fallback.
            add(AppPlpCartAction::class.java, EnumNullFallbackAdapter(EnumJsonAdapter.create(AppPlpCartAction::class.java), AppPlpCartAction.OPEN_OFFER_SELECTOR))

            // Picks the subtype from the JSON "type" field: {"type":"SIZE",...} decodes as
            // AppPlpVariation.Size. Any label other than COLOR or SIZE fails to decode.
            add(
                PolymorphicJsonAdapterFactory.of(AppPlpVariation::class.java, "type")
                    .withSubtype(AppPlpVariation.Color::class.java, "COLOR")
                    .withSubtype(AppPlpVariation.Size::class.java, "SIZE"),
            )

            // Image URLs are resolved against the environment's baseImage value, read once when
            // the service is built.
            add(ImageUrlAdapter(environmentRepository.getEnvironment().urls.baseImage))
            add(HttpUrlAdapter())
            add(LocalDateTimeAdapter())
            add(InstantDateTimeAdapter())
        }.build()

        // The base URL is read from the environment at build time, so a later environment change
        // does not affect the returned service.
        return retrofitBuilder
            .client(apiClient)
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(MoshiConverterFactory.create(jsonConfig))
            .build()
            .create(PlpService::class.java)
    }
}
