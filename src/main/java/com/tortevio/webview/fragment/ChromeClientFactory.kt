package com.tortevio.webview.fragment

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Reports the loading progress of the page, and its URL once the page is fully loaded.
 */
class ChromeClientFactory(
    private val onProgressChange: (Int) -> Unit,
    private val onLoadUrl: (String?) -> Unit,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChange(newProgress)
        if (newProgress == 100) {
            onLoadUrl(view.url)
        }
    }
}
