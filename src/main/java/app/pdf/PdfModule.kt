/*
 * Builds the PDF download stack by hand. providePdfService creates a Retrofit ApiService aimed at
 * the environment's public base URL, and that service is the one meant to be passed, with a
 * Context, to providePdfRepository.
 */
package app.pdf

import android.content.Context
import app.network4.ApiService
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory
import pdf.AndroidPdfDownloader
import pdf.PdfDownloader
import retrofit2.Retrofit

object PdfModule {

    fun providePdfRepository(
        context: Context,
        pdfService: ApiService
    ): PdfDownloader {
        return AndroidPdfDownloader(context, pdfService)
    }

    /**
     * The caller's Retrofit.Builder gets the client, base URL and Moshi converter set here, so the
     * shared Json.moshi instance decides how responses are parsed.
     */
    fun providePdfService(
        environment: Environment,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): ApiService =
        retrofitBuilder
            .client(okHttpClient)
            .baseUrl(environment.urls.basePublic)
            .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
            .build()
            .create(ApiService::class.java)
}
