/*
 * Declares a Retrofit GET that takes a full URL and headers on each call. @Streaming leaves the
 * body unbuffered for the caller to read.
 */
package app.network4

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single

interface ApiService {
    @GET
    @Streaming
    fun fetch(@Url url: String, @HeaderMap headers: Map<String, String>): Single<ResponseBody>
}
