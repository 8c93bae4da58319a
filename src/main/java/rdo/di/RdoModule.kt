/*
 * Creates the Retrofit ProductPluApi for the environment's oldBase URL, with the rdoPlus API key
 * added to every request, and wraps it in ScanPriceRepositoryImpl.
 */
package rdo.di

import app.scan.repository.ScanPriceRepository
import app.scan.repository.ScanPriceRepositoryImpl
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import scan.api.ProductPluApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RdoModule {

    /**
     * addHeader appends, so a request that already has this header ends up carrying two values.
     */
    private fun addApiKeyHeader(
        env: Environment,
        chain: Interceptor.Chain,
    ) = chain.proceed(
        chain.request().newBuilder()
            .addHeader(
                "X-Gravitee-Api-Key",
                env.apiKeys.rdoPlus,
            )
            .build(),
    )

    fun createRepository(
        service: ProductPluApi,
    ): ScanPriceRepository {
        return ScanPriceRepositoryImpl(service)
    }

    fun createApiService(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): ProductPluApi {
        // Builds a parser with the same adapters as dateMoshi and nothing added.
        val jsonConfig = Json.dateMoshi
            .newBuilder()
            .build()

        // The lambda captures env, so the key sent is the one in the Environment passed here.
        val interceptor = Interceptor { chain -> addApiKeyHeader(env, chain) }

        // Derived client, so the header goes only on this API's calls; index 0 runs the
        // interceptor before existing ones.
        val client: OkHttpClient = okHttpClient.newBuilder()
            .apply { interceptors().add(0, interceptor) }
            .build()

        return retrofitBuilder
            .client(client)
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(jsonConfig))
            .build()
            .create(ProductPluApi::class.java)
    }
}
