package network.auth

import app.auth2.AuthRepository
import app.network.interceptors.CurlUtils
import app.network.interceptors.DelegatingAuthenticator
import java.net.HttpURLConnection
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 of a signed-in user, refreshes the access token and retries once with it; every other
 * challenge goes to the wrapped authenticator.
 */
class AppCheckAuthenticator(
    private val authRepository: AuthRepository,
    authenticator: Authenticator,
) : DelegatingAuthenticator(authenticator) {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED || !authRepository.isLoggedIn()) {
            return delegateAuthenticator.authenticate(route, response)
        }
        // A request that already failed with a refreshed token is not retried again.
        if (response.priorResponse?.code == HttpURLConnection.HTTP_UNAUTHORIZED) return null
        return runCatching { authRepository.getAccessToken().blockingGet() }
            .map { token ->
                CurlUtils.addHeader(response.request.newBuilder(), AuthInterceptor.AUTHORIZATION, token, AuthInterceptor.BEARER).build()
            }
            .getOrNull()
    }
}
