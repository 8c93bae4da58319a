/*
 * Exposes the webview view id as a static field that Java code can read.
 */
package com.tortevio.categories

import com.tortevio.R

object CategoryIds {
    @JvmField val WEBVIEW = R.id.webview
}
