/*
 * Retries a request with a Firebase App Check header when OkHttp asks this Authenticator to answer
 * a challenge response. If another thread changed the token while this one waited on the lock,
 * that token is reused. Otherwise the JSON body of response.request is read into ErrorResponse,
 * and a fresh token is fetched only when errorType is APPCHECK. Returning null tells OkHttp not to
 * retry, which happens for any other type, a missing or unparsable body, or a failed fetch.
 */
package app.network.interceptors

import android.util.Log
import app.environment2.EnvironmentRepository
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AppCheckAuthenticator(private val environmentRepository: EnvironmentRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // This is read before the lock so that, once inside, a different value shows another
        // thread refreshed the token in the meantime.
        val previousAppCheckToken = environmentRepository.getAppCheckToken()
        synchronized(this) {
            val currentAppCheckToken = environmentRepository.getAppCheckToken()
            if (currentAppCheckToken != previousAppCheckToken) {
                Log.d(
                    "AppCheckAuthenticator",
                    "Reuse new AppCheck Token (${response.request.url})"
                )
                return CurlUtils.addHeader(
                    response.request.newBuilder(),
                    KEY_FIREBASE_APPCHECK,
                    currentAppCheckToken
                ).build()
            }
            val errorResponse = response.request.body?.let {
                val json = CurlUtils.bodyToString(it)
                try {
                    Moshi.Builder().build().adapter(ErrorResponse::class.java).fromJson(json)
                } catch (e: Exception) {
                    null
                }
            }

            return when (errorResponse?.errorType) {
                ErrorType.APPCHECK -> {
                    try {
                        Log.d(
                            "AppCheckAuthenticator",
                            "Request a new AppCheck Token (${response.request.url})"
                        )
                        // This blocks the calling OkHttp thread until the observable emits its
                        // first token. An error or an empty stream ends up in the catch below.
                        val newAppCheckToken = environmentRepository.getTokenObservable().blockingFirst()
                        CurlUtils.addHeader(
                            response.request.newBuilder(),
                            KEY_FIREBASE_APPCHECK,
                            newAppCheckToken
                        ).build()
                    } catch (throwable: Throwable) {
                        Log.e(
                            "AppCheckAuthenticator",
                            "Unable to refreshAppCheckToken due to $throwable",
                            throwable
                        )
                        null
                    }
                }
                else -> null
            }
        }
    }

    companion object {
        private const val KEY_FIREBASE_APPCHECK = "X-Auchan-FirebaseAppCheck"
    }
}
