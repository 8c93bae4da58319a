/*
 * Adds device, app and consent headers to every request before passing it down the chain. The
 * consent categories fall back to an empty string when there is no consent token or no filtered
 * groups.
 */
package app.network.interceptors

import app.consent.onetrust.ConsentRepository
import com.tortevio.core.repositories.consent.data.ConsentToken
import okhttp3.Interceptor
import okhttp3.Response

class ConsentHeaderInterceptor(private val consentRepository: ConsentRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends rather than replaces, so a header already on the request is sent
        // twice.
        val newRequest = request.newBuilder()
            .addHeader("X-Auchan-OSVersion", OsVersionHelper.getOsVersion())
            .addHeader("X-Auchan-OS", "Android")
            .addHeader("X-Auchan-AppVersion", "14.21.0")
            .addHeader("X-Auchan-ConsentId", consentRepository.getOrCreateConsentId())
            .addHeader(
                "X-Auchan-ConsentCategories",
                consentRepository.getConsentToken()?.groupsFiltered.orEmpty()
            )
            .build()

        return chain.proceed(newRequest)
    }
}
