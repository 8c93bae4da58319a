package com.tortevio.webview.fragment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Links to the start page's site load in place with the headers of the first request; links to other
 * sites go to the view model, which opens what they point to.
 */
class WebViewClientFactory(
    private val webViewModel: WebviewViewModel,
) : WebViewClient() {

    private var headers: Map<String, String> = emptyMap()
    private var baseHost: String? = null

    fun setHeaders(headers: Map<String, String>) {
        this.headers = headers
    }

    /**
     * The host of baseUrl, or of url when there is no base URL, is the site the headers belong to.
     */
    fun onLoadUrl(url: String, baseUrl: String?) {
        baseHost = Uri.parse(baseUrl ?: url).host
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (baseHost != null && request.url.host == baseHost) {
            view.loadUrl(url, headers)
            return true
        }
        return webViewModel.shouldOverrideUrl(view, url)
    }
}
