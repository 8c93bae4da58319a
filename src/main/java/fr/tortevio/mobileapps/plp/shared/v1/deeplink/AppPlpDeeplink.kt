/*
 * Models every deep-link destination as a closed hierarchy of immutable data classes under one
 * sealed base, so a when over AppPlpDeeplink can be checked exhaustively. Related destinations are
 * grouped under nested sealed classes (Catalog, LoyaltyCard, Order, PLP), and route parameters
 * such as ids, filters and sort keys are constructor properties. Each variant's type property
 * defaults to its own AppPlpDeeplinkType constant. The base is bound to AppPlpDeeplinkSerializer,
 * while each annotated variant also gets its own generated serializer.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

// Sealed base class of the app's deep links; each variant carries its deep link type.
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
    /**
     * Each variant declares this as a constructor parameter with a default, so it can be left out
     * when constructing. It still takes part in the data class's equals, copy and serialized
     * properties.
     */
    abstract val type: AppPlpDeeplinkType

    @Serializable
    data class Account(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ACCOUNT) : AppPlpDeeplink()

    @Serializable
    data class AppStore(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.APPSTORE) : AppPlpDeeplink()

    @Serializable
    sealed class Catalog : AppPlpDeeplink() {
        @Serializable
        data class List(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.CATALOG_LIST) : Catalog()

        @Serializable
        data class ById(
            val catalogId: String,
            val page: Int?,
            override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.CATALOG_BY_ID
        ) : Catalog()
    }

    @Serializable
    data class Favorite(
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.FAVORITE,
    ) : AppPlpDeeplink()


    @Serializable
    data class Homepage(
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.HOMEPAGE,
    ) : AppPlpDeeplink()

    @Serializable
    data class DefiBeltalix(
        val redeemCode: String?,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.DEFI_BELTALIX,
    ) : AppPlpDeeplink()

    @Serializable
    data class Invalid(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.INVALID) : AppPlpDeeplink()

    @Serializable
    sealed class LoyaltyCard : AppPlpDeeplink() {
        @Serializable
        data class Add(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.LOYALTY_CARD_ADD) : LoyaltyCard()

        @Serializable
        data class Detail(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.LOYALTY_CARD_DETAIL) :
            LoyaltyCard()
    }

	@Serializable
	sealed class Order : AppPlpDeeplink() {

		@Serializable
		data class OnlineDetail(
			val orderId: String,
			val subOrderId: String,
			val applicationId: String,
			override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ORDER_ONLINE_DETAIL,
		) : Order()

		@Serializable
		data class OnlineList(
			override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ORDER_ONLINE_LIST,
		) : Order()

		@Serializable
		data class StoreList(
			override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ORDER_STORE_LIST,
		) : Order()
	}

    @Serializable
    data class PDP(
        val productReference: String,
        val isCloseToExpiryDate: Boolean = false,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.PDP,
    ) : AppPlpDeeplink()

    @Serializable

    sealed class PLP : AppPlpDeeplink() {
        /**
         * In this class and in ByKeyword, type has a default but comes before sort. A positional
         * call therefore cannot skip type to reach sort, and named arguments are needed.
         */
        @Serializable
        data class ByCategory(
            val catId: String,
            val filters: List<AppPlpDeeplinkFilter>,
            override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.PLP_CATEGORY,
            val sort: String?,
        ) : PLP()

        @Serializable
        data class ByKeyword(
            val keyword: String,
            val filters: List<AppPlpDeeplinkFilter>,
            override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.PLP_KEYWORD,
            val sort: String?,
        ) : PLP()
    }

    @Serializable
    data class RateApp(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.RATE_APP) : AppPlpDeeplink()

    @Serializable
    data class Recipe(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.RECIPE) : AppPlpDeeplink()

    @Serializable
    data class Scan2GO(
        val budgetBoxStoreId: String,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.SCAN_2_GO,
    ) : AppPlpDeeplink()

    /**
     * shopName, sort and category are nullable but have no defaults, so each must be supplied, as
     * null when absent. filters is a non-null list that may be empty.
     */
    @Serializable
    data class Shop(
        val shopId: String,
        val shopName: String?,
        val filters: List<AppPlpDeeplinkFilter>,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.SHOP,
        val sort: String?,
        val category: String?
    ) : AppPlpDeeplink()

    @Serializable
    data class ShopInShop(
        val value: String,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.SHOP_IN_SHOP
    ) : AppPlpDeeplink()

    /**
     * isExternal has no default and must always be given, while requireAuthorization defaults to
     * false.
     */
    @Serializable
    data class Webview(
        val url: String,
        val isExternal: Boolean,
        val requireAuthorization: Boolean = false,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.WEBVIEW,
    ) : AppPlpDeeplink()

    @Serializable
    data class Wishlist(
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.WISHLIST,
    ) : AppPlpDeeplink()
}
