/*
 * Contract for reading a link's query parameters as pairs and resolving it asynchronously to a
 * route, for String or Uri input.
 */
package deeplink

import android.net.Uri
import deeplink2.DeeplinkRoute
import io.reactivex.rxjava3.core.Single

interface DeeplinkResolver {

    fun resolveQueryParams(link: String): List<Pair<String, String>>

    fun resolveQueryParams(link: Uri): List<Pair<String, String>>

    fun resolveDeeplink(link: String): Single<DeeplinkRoute>

    fun resolveDeeplink(link: Uri): Single<DeeplinkRoute>
}
