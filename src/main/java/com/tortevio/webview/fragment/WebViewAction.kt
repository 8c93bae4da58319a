/*
 * Defines, as a sealed hierarchy, the closed set of commands a web view screen can emit, so a
 * `when` over it can be exhaustive without an else branch. Cases that carry values are data
 * classes, which compare and copy by field; cases with no arguments are data objects.
 */
package com.tortevio.webview.fragment

import com.tortevio.core.route.activity.AppFilterUi

sealed class WebViewAction {
    data class OpenHomepage(val url: String) : WebViewAction()
    data class OpenWebview(val url: String, val isExternal: Boolean) : WebViewAction()
    data class OpenOrderDetail(val orderId: String, val subOrderId: String, val applicationId: String) : WebViewAction()
    data class OpenPDPById(val productId: String, val offerId: String) : WebViewAction()
    data class OpenPDP(val productReference: String, val isCloseToExpiryDate: Boolean) : WebViewAction()
    /**
     * shopContext and shopName are nullable, so a category listing can be requested with no shop
     * given, while filters may be an empty list.
     */
    data class OpenPLPCategory(val categoryId: String, val shopContext: String?, val shopName: String?, val filters: List<AppFilterUi>) : WebViewAction()
    data class OpenPLPKeywords(val keywords: String, val shopContext: String?, val shopName: String?) : WebViewAction()
    data class SetTabBarVisibility(val showTabBar: Boolean) : WebViewAction()
    data class SetAccessToken(val accessToken: String) : WebViewAction()

    data object ReloadWebview : WebViewAction()
    data object OpenOrderList : WebViewAction()
    data object OpenLogin : WebViewAction()
    data object OpenPopupPushNotification : WebViewAction()
    data object OpenLoyaltyDetail : WebViewAction()
    data object OpenS2GPayment : WebViewAction()
    data object OnBackPressed : WebViewAction()
}
