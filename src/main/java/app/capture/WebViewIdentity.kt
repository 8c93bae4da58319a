/*
 * Identifies a WebView by its identity hash code, ignoring any overridden hashCode; distinct views
 * can share a value.
 */
package app.capture

import android.webkit.WebView

internal class WebViewIdentity(systemInstantiable: Handler2 = Handler2()) : MotionEventDispatcher {

    @JvmField
    val systemHandle: Handler2 = systemInstantiable

    override fun hashOf(webView: WebView): Long {
        return System.identityHashCode(webView).toLong()
    }
}
