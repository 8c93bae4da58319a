/*
 * Builds the Solbelio Retrofit service on a copy of the shared HTTP client, adding an API key
 * header and a path rewrite, and wraps that service as an HTML content source.
 */
package app.network2

import retrofit2.converter.moshi.MoshiConverterFactory
import app.solbelio.SolbelioService
import app.solbelio.content.SolbeLioContentSource
import app.solbelio.content.HtmlContentSource
import app.network.interceptors.PathRewriteInterceptor
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetworkModule {

    fun provideService(
        env: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): SolbelioService {
        // A copy of the shared Moshi with the LocalDateTime adapter added, so Json.moshi itself is
        // unchanged.
        val moshi = Json.moshi
            .newBuilder()
            .add(LocalDateTimeAdapter())
            .build()

        val client = okHttpClient.newBuilder()

        client.interceptors().also { interceptorList ->
            // Adds the API key header to every request
            interceptorList.add(0, Interceptor {
                it.proceed(it.request().newBuilder().addHeader("X-Gravitee-Api-Key", env.apiKeys.solbeLio).build())
            })
            // Inserted at index 0 after the key interceptor, so the path rewrite runs first, then
            // the key header, then the client's existing interceptors.
            interceptorList.add(0, PathRewriteInterceptor(env.urls.suffixUrl.solbeLio))
        }
        return retrofitBuilder
            .client(client.build())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SolbelioService::class.java)
    }

    fun provideRepository(
        service: SolbelioService,
    ): HtmlContentSource {
        return SolbeLioContentSource(service)
    }

}
