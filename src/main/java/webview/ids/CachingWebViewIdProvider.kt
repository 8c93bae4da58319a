/*
 * Maps WebViews to ids that callers register, and falls back to another ViewIdentitySource for any
 * WebView without one.
 */
package webview.ids

import android.webkit.WebView
import app.capture.ViewIdentitySource
import app.capture.WebViewIdentity
import java.util.WeakHashMap

class CachingWebViewIdProvider(
    private val defaultWebViewIdProvider: ViewIdentitySource = WebViewIdentity()
) : ViewIdentitySource {

    /**
     * Weak keys let a WebView be garbage collected even if removeWebViewId was never called.
     */
    private val webViewIds = WeakHashMap<WebView, Long>()

    fun putWebViewId(
        webView: WebView,
        id: Long
    ) {
        webViewIds[webView] = id
    }

    /**
     * A null lookup covers both a WebView that was never registered and one that was removed.
     */
    override fun getWebViewId(webView: WebView): Long =
        webViewIds[webView] ?: defaultWebViewIdProvider.getWebViewId(webView)

    fun removeWebViewId(webView: WebView) {
        webViewIds.remove(webView)
    }
}
