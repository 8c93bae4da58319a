/*
 * Builds the Retrofit client for the challenges API and wraps it in a repository. A Moshi instance
 * is built from Json.dateMoshi with the AppMoshi adapters and the date adapters added. An OkHttp
 * client derived from the given one attaches the API key header. Retrofit then combines both with
 * env.urls.base. createBffJourneyRepository takes that service together with a JourneyRepository.
 */
package app.di.bff

import app.beltalix.api.BeltalixChallengesApi
import app.beltalix.data.BeltalixRepository
import app.beltalix.data.BeltalixRepositoryImpl
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.core.json.adapter.date.LocalDateTimeXAdapter
import com.tortevio.core.json.adapter.date.LocalDateXAdapter
import com.tortevio.defiwaaoh.di.DateTimePeriodAdapter
import com.tortevio.environment.model.Environment
import retrofit2.converter.moshi.MoshiConverterFactory
import fr.tortevio.mobileapps.beltalix.shared.v0.AppMoshi
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import journey.JourneyRepository
import retrofit2.Retrofit
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object BffBeltalixModule {

  /**
   * Adds env.apiKeys.bffBeltalix as the X-Gravitee-Api-Key header on each request sent through this
   * client.
   */
  private fun addApiKeyHeader(
    env: Environment,
    chain: Interceptor.Chain
  ): Response {
    // addHeader appends rather than replaces, so an existing header of the same name would be sent
    // alongside this one.
    val request = chain.request()
      .newBuilder()
      .addHeader("X-Gravitee-Api-Key", env.apiKeys.bffBeltalix)
      .build()
    return chain.proceed(request)
  }

  fun createBffBeltalixService(
    env: Environment,
    okHttpClient: OkHttpClient,
    retrofitBuilder: Retrofit.Builder
  ): BeltalixChallengesApi {
    // Moshi consults adapters added with add() in order, and those from addLast() after all of
    // them. This means KotlinJsonAdapterFactory stays the fallback, even behind the two adapters
    // added after it here.
    val moshi = Json.dateMoshi.newBuilder().apply {
      AppMoshi.adapters.forEach { adapter -> add(adapter) }
    }
      .add(DateTimePeriodAdapter())
      .add(LocalDateXAdapter())
      .addLast(KotlinJsonAdapterFactory())
      .add(InstantDateTimeAdapter())
      .add(LocalDateTimeXAdapter())
      .build()

    // newBuilder() yields a separate client, so the interceptor added below does not change the
    // shared okHttpClient.
    val bffBeltalixClient = okHttpClient.newBuilder()
      .apply {
        // Index 0 runs this interceptor before any application interceptors already on the shared
        // client, so they see the request with the key.
        interceptors().add(0) { chain ->
          addApiKeyHeader(env, chain)
        }
      }
      .build()

    return retrofitBuilder
      .client(bffBeltalixClient)
      .baseUrl(env.urls.base)
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .build()
      .create(BeltalixChallengesApi::class.java)
  }

  fun createBffJourneyRepository(
    bffBeltalixService: app.beltalix.api.BeltalixChallengesApi,
    journeyRepository: JourneyRepository
  ): BeltalixRepository = BeltalixRepositoryImpl(bffBeltalixService, journeyRepository)
}
