/*
 * Opens a URL in a Custom Tab after tagging it with the configured device type as a query
 * parameter.
 */
package com.tortevio.browsertabs

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import androidx.browser.customtabs.CustomTabsIntent

class BrowserTabs
(
        private val xuaDeviceType: String
) {
    fun launch(context: Context?, url: String) {
        val uri = Uri.parse(url).buildUpon().appendQueryParameter("X-UA-DEVICE", xuaDeviceType).build()
        val customTabIntent = CustomTabsIntent.Builder().build()
        CookieManager.getInstance()
        customTabIntent.intent.data = uri

        // With a null context nothing is launched.
        context?.startActivity(customTabIntent.intent)
    }

    companion object
}
