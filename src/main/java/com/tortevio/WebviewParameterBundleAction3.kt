/*
 * When invoked with a Bundle, writes a WebviewParameter holding the stored URL and no toolbar
 * under EXTRA_WEBVIEW_PARAMETER, so it can be passed as a callback.
 */
package com.tortevio

import android.os.Bundle
import com.tortevio.core.navigation.data.WebviewParameter

private class WebviewParameterBundleAction3(private val url: String) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) = putWebviewParameter(bundle)
    /**
     * Prepares (puts) parameters for display in web view.
     */
    private fun putWebviewParameter(bundle: Bundle) {
        val parameter = WebviewParameter(url, showToolbar = false)
        bundle.putParcelable("EXTRA_WEBVIEW_PARAMETER", parameter)
    }
}
