/*
 * Passes every response through unchanged except 503s, whose status it rewrites for callers
 * further up the chain.
 */
package app.network3

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/*
 * Turns a 503 response into a 200 response that keeps the original body.
 */
class ServiceUnavailableInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        return when {
            response.code == HttpURLConnection.HTTP_UNAVAILABLE -> {
                // string() reads and closes the original body, so a copy with the same content
                // type replaces it; a 503 with no body throws at the !!.
                val newBody = ResponseBody.create(
                    response.body?.contentType(),
                    response.body!!.string()
                )
                response.newBuilder()
                    .body(newBody)
                    .code(HttpURLConnection.HTTP_OK)
                    .build()
            }
            else -> response
        }
    }
}
