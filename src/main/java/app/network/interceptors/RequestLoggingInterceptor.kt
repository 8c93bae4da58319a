/*
 * Logs each request and its response to LastEventManager under one random id, together with a curl
 * rendering of the request. Failures inside the two logging calls are swallowed by runCatching, so
 * they do not stop the exchange.
 */
package app.network.interceptors

import app.lastevent.LastEventManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.nio.charset.StandardCharsets
import java.util.UUID

class RequestLoggingInterceptor(
    private val lastEventManager: LastEventManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val id = UUID.randomUUID().toString()

        val requestBody = request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)

            buffer.readString(body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)
        }

        val curlCommand = CurlUtils.toCurlCommand(request)

        runCatching {
            lastEventManager.logRequest(
                id,
                request.method,
                request.url.toString(),
                requestBody,
                request.headers.toMap(),
                curlCommand
            )
        }

        var response = chain.proceed(chain.request())

        var bodyLog: String? = null
        response.body?.apply {
            val mediaType = contentType()
            // Only a media subtype of exactly "json" is logged, which "application/json" matches.
            // Other types get a placeholder, and a missing body leaves bodyLog null.
            bodyLog = when (mediaType?.subtype) {
                "json" -> {
                    // string() consumes the body, so the response is rebuilt with a copy for the
                    // callers above this interceptor.
                    val stringBody = string()
                    val newBody = stringBody.toResponseBody(mediaType)
                    response = response.newBuilder().body(newBody).build()
                    // The limit counts characters of the decoded string.
                    if (stringBody.length > 200_000) {
                        // No massive log appears in LastEvent
                        "Massive body unavailable in app (${stringBody.length}) bytes"
                    } else {
                        stringBody
                    }
                }
                else -> {
                    "Unsupported MediaType log logging ($mediaType)"
                }
            }
        }

        runCatching {
            // Logs the first path segment, for example "cart" for "/cart/me". The duration is
            // receive time minus send time, for example 1500 - 1200 = 300 ms.
            lastEventManager.logResponse(
                id,
                response.request.url.pathSegments.getOrNull(0),
                response.code,
                (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt(),
                bodyLog,
                response.headers.toMap()
            )
        }

        return response
    }
}
