/*
 * Nested sealed subclasses group related targets, so a when over DeeplinkResult can branch on
 * Catalog, LoyaltyCard, Order or PLP as a whole or on each case. Data objects mark targets that
 * carry no parameters.
 */
package com.tortevio.core.deeplink

import app.route.VoucherSource
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.DefiBeltalixRouteParameter

/**
 * Where a resolved deep link leads. The mappers build it from the shared deep link structures and
 * the shell dispatches it to a tab, a nav destination or a routed activity.
 */
sealed class DeeplinkResult {

    data object Account : DeeplinkResult()

    data object AppStore : DeeplinkResult()

    sealed class Catalog : DeeplinkResult() {
        /**
         * page is nullable, for a catalog link that names no page.
         */
        data class ById(val catalogId: String, val page: Int?) : Catalog()

        data object List : Catalog()
    }

    data class ChallengeBeltalix(val parameter: DefiBeltalixRouteParameter) : DeeplinkResult()

    data object Favorite : DeeplinkResult()

    data object Homepage : DeeplinkResult()

    data object IdentifyAtLandmark : DeeplinkResult()

    data object Invalid : DeeplinkResult()

    sealed class LoyaltyCard : DeeplinkResult() {
        data object Add : LoyaltyCard()

        data object Detail : LoyaltyCard()

        data object Preference : LoyaltyCard()
    }

    /**
     * cardNumber may be null; destination is always required.
     */
    data class LoyaltyVoucher(val cardNumber: String?, val destination: VoucherSource) : DeeplinkResult()

    data object OneTrust : DeeplinkResult()

    sealed class Order : DeeplinkResult() {
        /**
         * All three identifiers are required for an online order detail.
         */
        data class OnlineDetail(val orderId: String, val subOrderId: String, val applicationId: String) : Order()

        data object OnlineList : Order()

        data object StoreList : Order()
    }

    /**
     * isCloseToExpiryDate defaults to false, so callers can give only the reference.
     */
    data class PDP(val productReference: String, val isCloseToExpiryDate: Boolean = false) : DeeplinkResult()

    sealed class PLP : DeeplinkResult() {
        data class ByCategory(val catId: String, val filters: List<AppFilterUi>, val sort: String?) : PLP()

        /**
         * Unlike ByCategory, filters here may be null as well as empty.
         */
        data class ByKeyword(val keyword: String, val filters: List<AppFilterUi>?, val sort: String?) : PLP()
    }

    data object RateApp : DeeplinkResult()

    data object Recipe : DeeplinkResult()

    data class Scan2GO(val storeId: String) : DeeplinkResult()

    /**
     * Only shopId, shopName's presence aside, and filters are required; shopName, sort and
     * categoryId may each be null.
     */
    data class Shop(
        val shopId: String,
        val shopName: String?,
        val filters: List<AppFilterUi>,
        val sort: String?,
        val categoryId: String?
    ) : DeeplinkResult()

    data class ShopInShop(val shopId: String) : DeeplinkResult()

    /**
     * requireAuthorization defaults to false; isExternal must always be given.
     */
    data class WebView(val url: String, val isExternal: Boolean, val requireAuthorization: Boolean = false) : DeeplinkResult()

    data object Wishlist : DeeplinkResult()
}
