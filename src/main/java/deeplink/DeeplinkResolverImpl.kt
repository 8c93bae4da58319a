/*
 * Handles links as Android Uri values: the String overloads parse first and then delegate to the
 * Uri overloads. Query reading flattens every parameter value into pairs and reports
 * non-hierarchical links to Crashlytics instead of failing. Resolution first swaps the link for a
 * remote-config override when one matches, then asks the deeplink API and maps its response to a
 * route.
 */
package deeplink

import android.net.Uri
import android.util.Log
import app.deeplink.DeeplinkApi
import app.deeplink.mapping.toDeeplinkTransition
import app.remoteconfig.RemoteConfig
import app.util.logTag
import com.tortevio.deeplink.repository.model.OverrideDeeplink
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deeplink2.DeeplinkRoute
import io.reactivex.rxjava3.core.Single
import com.squareup.moshi.Types

class DeeplinkResolverImpl(
    private val deeplinkService: DeeplinkApi,
    private val remoteConfig: RemoteConfig
) : DeeplinkResolver {

    override fun resolveQueryParams(link: String): List<Pair<String, String>> {
        return runCatching { Uri.parse(link) }
            .getOrNull()
            ?.let { resolveQueryParams(it) }
            .orEmpty()
    }

    override fun resolveQueryParams(link: Uri): List<Pair<String, String>> {
        return try {
            // A repeated key yields one pair per value, so ?a=1&a=2 gives (a,1) and (a,2).
            link.queryParameterNames
                .flatMap { key -> link.getQueryParameters(key).map { key to it } }
        } catch (cause: Throwable) {
            // The failure is recorded with the link and swallowed, so callers only see an empty
            // list.
            FirebaseCrashlytics.getInstance().recordException(
                Throwable(
                    "Cannot get queryParameterNames because URI [$link] isn't hierarchical",
                    cause
                )
            )
            emptyList()
        }
    }

    /**
     * A parse failure comes back as an error Single rather than a thrown exception.
     */
    override fun resolveDeeplink(link: String): Single<DeeplinkRoute> =
        runCatching { Uri.parse(link) }
            .getOrNull()
            ?.let { resolveDeeplink(it) }
            ?: Single.error(IllegalArgumentException("Invalid Deeplink($link)"))

    private fun loadOverrideDeeplinks(): List<OverrideDeeplink> = remoteConfig.getListWithDefault(
        RemoteConfig.ConfigKey.OVERRIDE_DEEPLINK,
        emptyList(),
        Types.newParameterizedType(List::class.java, OverrideDeeplink::class.java)
    )

    // A remote-configured override whose url starts the link replaces it before resolution.
    override fun resolveDeeplink(link: Uri): Single<DeeplinkRoute> = Single.just(link)
        .map { uri ->
            loadOverrideDeeplinks().firstOrNull { uri.toString().startsWith(it.url, true) }
                ?.let {
                    Log.d(logTag(this), "Override $uri -> ${it.deeplink}")
                    // Matching is a case-insensitive prefix test and the first entry wins; the
                    // override's deeplink replaces the whole link, including its query.
                    Uri.parse(it.deeplink)
                } ?: uri
        }
        .flatMap { uri ->
            deeplinkService.fetchDeeplink(uri.toString())
                .map { deeplinkDtoResponse -> deeplinkDtoResponse.toDeeplinkTransition() }
        }
}
