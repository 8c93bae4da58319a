package network.auth

import app.auth2.AuthRepository
import app.network.interceptors.CurlUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's access token as a bearer authorization; signed-out requests go as
 * they are.
 */
class AuthInterceptor(private val authRepository: AuthRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            CurlUtils.addHeader(chain.request().newBuilder(), AUTHORIZATION, authRepository.getSessionId(), BEARER).build()
        )

    internal companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
    }
}
