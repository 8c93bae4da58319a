/*
 * Lists, as a closed set of variants, each place a banner click can lead: a deep link, a product
 * page, a category or keyword listing, or a web page.
 */
package com.tortevio.online.banners

import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.deeplink.repository.model.DeepLinkAction

sealed class BannerAction {
    class OpenDeeplink(val action: DeepLinkAction): BannerAction()
    data class OpenPDP(val productReference: String): BannerAction()
    data class OpenPLPCategory(
        val categoryId: String,
        val shopContext: String?,
        val shopName: String?,
        val filters: List<AppFilterUi>
    ): BannerAction()
    data class OpenPLPKeywords(val keywords: String, val shopContext: String?, val shopName: String?): BannerAction()
    data class OpenWebview(val url: String, val isExternal: Boolean): BannerAction()
}
