/*
 * Retrofit interface that posts a plain-text tracking body, and its Void response exposes only
 * status and headers.
 */
package app.tracking

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TrackingApi {
    @Headers("Content-Type: text/plain")
    @POST("tracking/v1/tracking")
    suspend fun sendTracking(@Body body: RequestBody): Response<Void>
}
