/*
 * Models what the web view should show: a loading marker, a URL with headers, or inline HTML.
 */
package com.tortevio.webview.fragment

sealed class WebViewState {
    data object Loading : WebViewState()
    data class LoadUrl(val url: String, val headers: Map<String, String>) : WebViewState()
    data class LoadData(val html: String, val mimeType: String, val encoding: String) : WebViewState()
}
