/*
 * Holds three R.id values as fields Java reads without getters.
 */
package com.tortevio.home

import com.tortevio.R

object HomeDestinations {
    @JvmField val ONLINE_HOME = R.id.online_home
    @JvmField val WEBVIEW = R.id.webview
    @JvmField val SHOPPING_LIST = R.id.shopping_list
}
