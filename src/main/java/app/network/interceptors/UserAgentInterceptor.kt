/*
 * Sets a fixed User-Agent and the current App Check token on each request. On a DNS failure it
 * records a count and the user agent in Crashlytics before rethrowing.
 */
package app.network.interceptors

import android.content.Context
import android.os.Build
import app.environment2.EnvironmentRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import java.net.UnknownHostException

class UserAgentInterceptor(
    private val context: Context,
    private val environmentRepository: EnvironmentRepository
) : Interceptor {
    companion object {
        private const val KEY_FIREBASE_APPCHECK = "X-Auchan-FirebaseAppCheck"
        private const val FB_CRASHLYTICS_USER_AGENT_KEY = "_userAgent"
    }

    /**
     * Built once per instance from the package name and the device's release and SDK level.
     */
    private val userAgent =
        "Marketly/14.21.0 (${context.packageName} ; Android ${Build.VERSION.RELEASE} ; API ${Build.VERSION.SDK_INT})"

    private var unknownHostCount = 0
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already set, and the App Check header is added only
        // when the repository returns a token.
        val request = CurlUtils.addHeader(
            chain.request().newBuilder()
                .header("User-Agent", userAgent),
            KEY_FIREBASE_APPCHECK,
            environmentRepository.getAppCheckToken()
        ).build()
        try {
            return chain.proceed(request)
        } catch (e: UnknownHostException) {
            // The count belongs to this instance and only grows. The exception is rethrown
            // afterwards so that callers still see it.
            FirebaseCrashlytics.getInstance().setCustomKey("countUnknownHostException", ++unknownHostCount)
            FirebaseCrashlytics.getInstance().setCustomKey(FB_CRASHLYTICS_USER_AGENT_KEY, userAgent)
            throw e
        }
    }
}
