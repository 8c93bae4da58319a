/*
 * Lists the navigation requests the account screen can emit, each a singleton or a class carrying
 * the URL, identifier or deeplink result its destination needs.
 */
package com.tortevio.account

import com.tortevio.core.deeplink.DeeplinkResult
import navigation.NavigationAction

sealed class AccountNavigation {

    data object OpenMessageCenter : AccountNavigation()
    data object OpenPreferenceCenter : AccountNavigation()
    data object OpenPaymentCards : AccountNavigation()
    data object RateApp : AccountNavigation()
    data object NavigateToOnlineTab : AccountNavigation()

    data class OpenWebview(
        val url: String,
        val closingStrategy: NavigationAction = NavigationAction.BACK
    ) : AccountNavigation()

    data class OpenExternalUrl(val url: String) : AccountNavigation()

    data class OpenOrderInStore(val rcwId: String) : AccountNavigation()

    data class ShareApp(val url: String) : AccountNavigation()

    data class ReceivedDeeplink(val deeplink: DeeplinkResult) : AccountNavigation()
}
