package com.tortevio.core.route.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.NavigationAction

/**
 * What the web view loads, whether the tab bar stays visible and what closing the page does.
 */
sealed class WebviewRouteParameter : Parcelable {
    abstract val showTabBar: Boolean
    abstract val closingStrategy: NavigationAction

    @Parcelize
    data class Url(
        val url: String,
        override val showTabBar: Boolean = false,
        override val closingStrategy: NavigationAction = NavigationAction.BACK
    ) : WebviewRouteParameter()

    @Parcelize
    data class Html(
        val content: String,
        override val showTabBar: Boolean = false,
        override val closingStrategy: NavigationAction = NavigationAction.BACK
    ) : WebviewRouteParameter()
}
