/*
 * Builds per-key interceptors that add the API key header and rewrite each request URL. The base
 * URLs and the path pattern are read from EnvironmentRepository once, inside createInterceptor, so
 * a later environment change needs a new interceptor.
 */
package app.network.interceptors

import app.environment2.EnvironmentRepository
import okhttp3.Interceptor
import okhttp3.Response

class GraviteeInterceptorFactory(
    private val environmentRepository: EnvironmentRepository
) {

    fun createInterceptor(graviteeKey: String): Interceptor {
        // When a BFF config exists for this key, "/bff/<segment>" is stripped, so
        // "/bff/shop/v1/cart" becomes "/v1/cart". Otherwise the empty pattern matches only empty
        // positions and removes nothing.
        val regex = if (environmentRepository.hasBffConfigForApiKey(graviteeKey)) {
            "/bff/([^/]+)"
        } else {
            ""
        }
        return GraviteeKeyInterceptor(
            graviteeKey = graviteeKey,
            strategy = BaseUrlRewriter(
                baseUrlDefault = environmentRepository.getEnvironment().urls.base,
                baseUrlOverride = environmentRepository.getBaseUrlByApiKey(
                    graviteeKey
                ),
                regexGraviteePath = regex
            )
        )
    }

    private inner class GraviteeKeyInterceptor(
        private val graviteeKey: String,
        private val strategy: BaseUrlRewriter
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("X-Gravitee-Api-Key", graviteeKey)
                    .url(strategy.rewriteUrl(chain))
                    .build()
            )
        }
    }

    private inner class BaseUrlRewriter(
        private val baseUrlDefault: String,
        private val baseUrlOverride: String,
        private val regexGraviteePath: String,
    ) {

        /**
         * This works on the whole URL string. A URL that does not contain the default base keeps
         * its host and only loses the stripped path.
         */
        fun rewriteUrl(
            chain: Interceptor.Chain
        ): String {
            // Strip the gravitee path, then swap the default base url for the override.
            val urlToRewrite = chain.request().url.toString()
                .replace(regexGraviteePath.toRegex(), "")
                .replace(
                    baseUrlDefault.toRegex(),
                    baseUrlOverride
                )
            return urlToRewrite
        }
    }
}
