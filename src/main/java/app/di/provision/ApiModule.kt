/*
 * Builds the order and receipts Retrofit APIs and the order repository that combines them. Each
 * create function copies the given OkHttpClient with newBuilder, so the caller's client keeps its
 * interceptors, then prepends its own ones. The Retrofit builder is then pointed at the old base
 * URL with a Moshi converter taken from the date-aware Json instance.
 */
package app.di.provision

import android.content.Context
import app.api.OrderApi
import app.api.ReceiptsApi
import app.loyalty.LoyaltyService
import app.network.interceptors.PathRewriteInterceptor
import app.network3.ServiceUnavailableInterceptor
import repository.OrderRepository
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

object ApiModule {
  fun createOrderRepository(
    context: Context,
    service: OrderApi,
    purchaseService: app.api.ReceiptsApi,
    loyaltyCardRepository: LoyaltyService
  ): OrderRepository {
    // Callers get the concrete implementation typed only as the OrderRepository interface.
    return com.tortevio.android.order.repository.OrderRepositoryImpl(
      context,
      service,
      purchaseService,
      loyaltyCardRepository
    )
  }

  fun createOrderApi(
    env: Environment, okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder
  ): OrderApi {
    val gson = Json.dateMoshi.newBuilder().build()
    val client = okHttpClient.newBuilder()
      .apply {
        // Each interceptor is inserted at the front, so the last one added runs first
        interceptors().add(0, Interceptor { addCustomerApiKeyForOrders(env, it) })
        // Resulting order: path rewrite, then the API key header, then the client's existing
        // interceptors.
        interceptors().add(0, PathRewriteInterceptor(env.urls.suffixUrl.customer))
      }
      .build()
    // Retrofit.Builder is mutable, so these calls also set the client and base URL on the caller's
    // builder for any later use of it.
    val retrofit = retrofitBuilder
      .client(client)
      .baseUrl(env.urls.oldBase)
      .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(gson))
      .build()

    return retrofit.create(OrderApi::class.java)
  }

  /**
   * addHeader appends, so a header of the same name already on the request is kept next to this
   * one.
   */
  private fun addCustomerApiKeyForOrders(env: Environment, chain: Interceptor.Chain): Response {
    val request = chain.request()
      .newBuilder()
      .addHeader("X-Gravitee-Api-Key", env.apiKeys.customer)
      .build()

    return chain.proceed(request)
  }

  fun createLoyaltyApi(
    env: Environment, okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder
  ): ReceiptsApi {
    val gson = Json.dateMoshi.newBuilder().build()

    val client = okHttpClient.newBuilder()
      .apply {
        // Each interceptor is inserted at the front, so the last one added runs first
        interceptors().add(0, ServiceUnavailableInterceptor())
        interceptors().add(0, Interceptor { addCustomerApiKeyForLoyalty(env, it) })
        // Resulting order: path rewrite, key header, service-unavailable interceptor, then the
        // client's original ones; on the way back, the service-unavailable interceptor handles the
        // response before the two outer ones.
        interceptors().add(0, PathRewriteInterceptor(env.urls.suffixUrl.customer))
      }
      .build()

    val retrofit = retrofitBuilder
      .client(client)
      .baseUrl(env.urls.oldBase)
      .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(gson))
      .build()

    return retrofit.create(ReceiptsApi::class.java)
  }

  private fun addCustomerApiKeyForLoyalty(env: Environment, chain: Interceptor.Chain): Response {
    val request = chain.request()
      .newBuilder()
      .addHeader("X-Gravitee-Api-Key", env.apiKeys.customer)
      .build()
    return chain.proceed(request)
  }

}
