/*
 * Builds the product Retrofit service and its repository. createProductService extends the shared
 * date Moshi with product adapters, puts a BFF interceptor keyed by the environment's bffPdp API
 * key in front of the shared OkHttp client, and aims Retrofit at the environment's base URL.
 * createProductRepository hands that service and four other dependencies to ProductRepositoryImpl.
 */
package app.product.di

import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.interceptors.GraviteeInterceptorFactory
import app.consent.onetrust.ConsentRepository
import app.ids.misc.XuaDeviceRepository
import journey.JourneyRepository
import app.environment2.EnvironmentRepository
import app.product.ProductRepository
import app.product.ProductRepositoryImpl
import app.product.api.ProductApi
import app.session.SessionTracker
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import fr.tortevio.mobileapps.product.shared.v0.AppPdpDeliveryChannel
import fr.tortevio.mobileapps.product.shared.v0.moshi.AppMoshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

object ProductModule {

    fun createProductService(
        environmentRepository: EnvironmentRepository,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): ProductApi {
        // newBuilder leaves Json.dateMoshi as it is; every AppMoshi adapter is added here, before
        // the enum fallback and the instant adapter below.
        val moshi: Moshi = Json.dateMoshi.newBuilder().apply {
            AppMoshi.adapters.forEach { add(it) }
        }
            // Unknown delivery channels are read as SUPER_MARKET
            .add(
                AppPdpDeliveryChannel::class.java,
                EnumJsonAdapter.create(AppPdpDeliveryChannel::class.java)
                    .withUnknownFallback(AppPdpDeliveryChannel.SUPER_MARKET)
            )
            .add(InstantDateTimeAdapter())
            .build()

        // The API key is read once, when the service is created; the interceptor is fixed in the
        // client, so a later environment switch does not reach this service.
        val interceptor = bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffPdp)
        // The BFF interceptor goes first in the chain
        val client = okHttpClient.newBuilder()
            .apply { interceptors().add(0, interceptor) }
            .build()

        // The base URL is read from the environment again here; Retrofit rejects a base URL whose
        // path does not end in "/".
        return retrofitBuilder
            .client(client)
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ProductApi::class.java)
    }

    /**
     * Plain construction: arguments pass to ProductRepositoryImpl in the same order they arrive.
     */
    fun createProductRepository(
        productService: ProductApi,
        journeyRepository: JourneyRepository,
        xuaDeviceRepository: XuaDeviceRepository,
        consentRepository: ConsentRepository,
        sessionRepository: SessionTracker
    ): ProductRepository = ProductRepositoryImpl(
        productService,
        journeyRepository,
        xuaDeviceRepository,
        consentRepository,
        sessionRepository
    )
}
