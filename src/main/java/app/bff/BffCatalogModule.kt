package app.bff

import app.catalog3.CatalogRepository
import app.catalog3.CatalogRepositoryImpl
import app.catalog5.CatalogApi
import app.environment2.EnvironmentRepository
import app.network.interceptors.GraviteeInterceptorFactory
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.core.json.adapter.date.LocalDateTimeXAdapter
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object BffCatalogModule {

    /**
     * The BFF interceptor goes in at index 0 so that it runs ahead of the client's existing app
     * interceptors.
     */
    fun provideBffCatalogService(
        environmentRepository: EnvironmentRepository,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,

        ): CatalogApi {
        // Extends the date Moshi with the Instant and LocalDateTime adapters used by the converter
        // factory below.
        val moshi = Json.dateMoshi.newBuilder()
            .add(InstantDateTimeAdapter())
            .add(LocalDateTimeXAdapter())
            .build() // Builds the configured instance.

        val httpBuilder = okHttpClient.newBuilder()
        httpBuilder.interceptors()

        // add the BFF Catalog interceptor to the client.
        // New app interceptors are inserted before existing app interceptors.
        httpBuilder.interceptors().add(0, bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffCatalog))

        // The base URL and the BFF catalog API key both come from the current environment and are
        // read each time this provider runs.
        return retrofitBuilder
            .client(httpBuilder.build()) // Sets a custom HTTP client.
            .baseUrl(environmentRepository.getEnvironment().urls.base) // Sets the API base URL.
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(CatalogApi::class.java) // Generates an implementation of the service interface.
    }

    fun provideBffCatalogRepository(bffCatalogService: CatalogApi): CatalogRepository {
        return CatalogRepositoryImpl(bffCatalogService)
    }
}
