/*
 * Inserts suffixUrl after the API version in the request path and forwards the rebuilt request. An
 * empty suffix keeps the path as it is.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Enable easy twin rewriting of a route.
 * "/mock/v0/categories/1234" with the suffix "new" returns new url "/mock/v0/new/categories/1234"
 */
class PathRewriteInterceptor(private val suffixUrl: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var path = chain.request().url.encodedPath
        if (suffixUrl.isNotEmpty()) {
            // With "beta", "/v2/me/orders" becomes "/v2/me/beta/orders". A path ending in "/v0/me"
            // has no "/me/", so it takes the other branch and becomes "/v0/beta/me".
            path = if (path.contains("/me/")){ // /cart/me
                path.replace("v0/me", "v0/me/$suffixUrl")
                    .replace("v1/me", "v1/me/$suffixUrl")
                    .replace("v2/me", "v2/me/$suffixUrl")
            } else { // /categories
                path.replaceFirst(Regex("/(v[0-3])(?=/|\$)"), "/\$1/$suffixUrl")
            }

        }
        var url = chain.request().url.newBuilder()
            .encodedPath(path).build().toString()

        return chain.proceed(
            chain.request().newBuilder()
                .url(url)
                .build()
        )
    }
}
