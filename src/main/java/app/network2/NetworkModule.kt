package app.network2

import Dj.a_2
import app.solbelio.SolbelioService
import app.solbelio.content.SolbeLioContentSource
import app.solbelio.content.HtmlContentSource
import app.network.interceptors.PathRewriteInterceptor
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import hj.w_2
import hj.z_2
import retrofit2.Retrofit

object NetworkModule {

    fun provideService(
        env: Environment,
        okHttpClient: z_2,
        retrofitBuilder: Retrofit.Builder
    ): SolbelioService {
        // Registers LocalDateTimeAdapter for the converter passed to Retrofit below.
        val moshi = Json.instance
            .i()
            .a(LocalDateTimeAdapter())
            .e()

        val client = okHttpClient.A()

        client.K().also { interceptorList ->
            // Adds the API key header to every request
            interceptorList.add(0, w_2 {
                it.a(it.request().i().a("X-Gravitee-Api-Key", env.apiKeys.solbeLio).b())
            })
            // Also inserted at index 0, after the key interceptor, so it runs first, ahead of the
            // key and any interceptors already on the client.
            interceptorList.add(0, PathRewriteInterceptor(env.urls.suffixUrl.solbeLio))
        }
        return retrofitBuilder
            .client(client.c())
            .baseUrl(env.urls.oldBase)
            .addConverterFactory(a_2.a(moshi))
            .build()
            .create(SolbelioService::class.java)
    }

    fun provideRepository(
        service: SolbelioService,
    ): HtmlContentSource {
        return SolbeLioContentSource(service)
    }

}
