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
import Dj.a_2
import fr.tortevio.mobileapps.beltalix.shared.v0.AppMoshi
import hj.D_2
import hj.w_2
import hj.z_2
import journey.JourneyRepository
import retrofit2.Retrofit
import xf.b_2

object BffBeltalixModule {

  /**
   * Adds env.apiKeys.bffBeltalix as the X-Gravitee-Api-Key header on each request sent through this
   * client.
   */
  private fun addApiKeyHeader(
    env: Environment,
    chain: w_2.a_2
  ): D_2 {
    val request = chain.request()
      .i()
      .a("X-Gravitee-Api-Key", env.apiKeys.bffBeltalix)
      .b()
    return chain.a(request)
  }

  fun createBffBeltalixService(
    env: Environment,
    okHttpClient: z_2,
    retrofitBuilder: Retrofit.Builder
  ): BeltalixChallengesApi {
    // Starts from the shared dateMoshi, then adds the AppMoshi adapters and the date and period
    // adapters below.
    val moshi = Json.dateMoshi.i().apply {
      AppMoshi.adapters.forEach { adapter -> c(adapter) }
    }
      .a(DateTimePeriodAdapter())
      .a(LocalDateXAdapter())
      .d(b_2())
      .a(InstantDateTimeAdapter())
      .a(LocalDateTimeXAdapter())
      .e()

    // A separate client built from okHttpClient, so only this service's calls carry the key
    // header.
    val bffBeltalixClient = okHttpClient.A()
      .apply {
        // Added at index 0 so it runs ahead of the interceptors the builder already holds.
        K().add(0) { chain ->
          addApiKeyHeader(env, chain)
        }
      }
      .c()

    return retrofitBuilder
      .client(bffBeltalixClient)
      .baseUrl(env.urls.base)
      .addConverterFactory(a_2.a(moshi))
      .build()
      .create(BeltalixChallengesApi::class.java)
  }

  fun createBffJourneyRepository(
    bffBeltalixService: app.beltalix.api.BeltalixChallengesApi,
    journeyRepository: JourneyRepository
  ): BeltalixRepository = BeltalixRepositoryImpl(bffBeltalixService, journeyRepository)
}
