/*
 * Re-exposes two resource ids as @JvmField static fields for Java callers.
 */
package com.tortevio.online

import com.tortevio.R

object NavIds {
    @JvmField val PDP = R.id.pdp
    @JvmField val WEBVIEW = R.id.webview
}
