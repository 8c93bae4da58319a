/*
 * Builds the voucher HTTP service and the coupon repository that uses it. createService copies the
 * shared OkHttp client, puts an interceptor built from the environment's coupon API key at the
 * front of the copy's chain, and gives Retrofit a Moshi instance extended with the app adapters.
 * createRepository then wraps that service together with the consent header, environment, journey
 * and cart collaborators.
 */
package api.service

import app.cart.CartRepository
import app.coupon.CouponRepository
import app.coupon.CouponRepositoryImpl
import app.environment2.EnvironmentRepository
import app.network.interceptors.ConsentHeaderInterceptor
import app.network.interceptors.GraviteeInterceptorFactory
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import fr.tortevio.mobileapps.voucher.shared.v0.AppMoshi
import journey.JourneyRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import voucher.VoucherApi

object ServiceFactory {

    fun createService(
        bffInterceptorFactory: GraviteeInterceptorFactory,
        environmentRepository: EnvironmentRepository,
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): VoucherApi {

        // newBuilder gives a separate builder, so adding the interceptor here leaves the caller's
        // okHttpClient and its interceptor list unchanged.
        val httpClient = okHttpClient
            .newBuilder()

        // Index 0 makes this interceptor run before every interceptor already on the client. The
        // key is read once, when the service is built.
        httpClient.interceptors().add(
            0, bffInterceptorFactory.createInterceptor(
                environmentRepository.getEnvironment().apiKeys.bffCoupon
            )
        )
        // The app adapters are added to a builder derived from dateMoshi, so the shared instance
        // is not changed.
        val moshi = Json.dateMoshi.newBuilder().apply {
            for (adapter in AppMoshi.adapters) {
                add(adapter)
            }
        }.build()
        return retrofitBuilder
            .client(httpClient.build())
            .baseUrl(env.urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(VoucherApi::class.java)
    }


    fun createRepository(
        service: VoucherApi,
        environmentManager: EnvironmentRepository,
        headerInterceptor: ConsentHeaderInterceptor,
        cartRepository: CartRepository,
        journeyRepository: JourneyRepository
    ): CouponRepository {
        // The constructor takes its arguments in a different order than this method's parameters:
        // the header interceptor comes second and the cart repository last.
        return CouponRepositoryImpl(service, headerInterceptor, environmentManager, journeyRepository, cartRepository)
    }
}
