package app.capture

import com.solraren.android.internal.features.webviewbridge.assets.WebViewAsset

/**
 * Processes the DOM and replaces the URLs of the cached [WebViewAsset]s with
 * [SDK_RESOURCES_SCHEME] references followed by the asset id.
 */
internal class WebViewDomUpdater(
    private val webViewAssetCache: WebViewAssetCache,
) {
    private val logger = Logs.Logger("WebViewDomUpdater")
    private var retryCount = 0

    @Synchronized
    fun replaceAssetsInDom(
        serializationId: String,
        dom: String,
    ): String {
        logger.debug("Start dom replacement for $serializationId serialization id.")
        var result = dom

        // At most 10 attempts with 500 ms sleeps, so a call can block this thread for about 5
        // seconds. Synchronized keeps calls from sharing retryCount.
        while (retryCount < MAX_RETRY_THE_ATTEMPTS) {
            val allAssets = webViewAssetCache.getAssets(serializationId)
            // CSS assets are never substituted; only the remaining cached assets count toward
            // success.
            val assetsWithFullUrls = allAssets.filter { !it.url.endsWith(".css") }

            if (assetsWithFullUrls.isEmpty()) {
                // Assets are not cached yet: wait and retry.
                Thread.sleep(SLEEP_BEFORE_TRY_AGAIN)
                retryCount++
                logger.debug("Assets not in cache for $serializationId, wait and retry")
            } else {
                logger.debug("Assets in cache, replacement will start")
                // Replaces every occurrence of each original URL. If all retries run out, the dom
                // is returned unchanged.
                assetsWithFullUrls.forEach { asset ->
                    result = result.replace(asset.originalUrl, "${SDK_RESOURCES_SCHEME}${asset.uuid}")
                }
                // Break the loop of replacement after the successful attempt
                break
            }
        }

        // Reset the retry count before the next call
        retryCount = 0

        return result
    }

    companion object {
        private const val SDK_RESOURCES_SCHEME = "cs://resources/"
        private const val SLEEP_BEFORE_TRY_AGAIN = 500L
        private const val MAX_RETRY_THE_ATTEMPTS = 10
    }
}
