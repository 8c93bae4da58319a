/*
 * Models every in-app navigation target as a closed set of immutable variants under one sealed
 * root, with related targets grouped in nested sealed classes (Catalog, LoyaltyCard, Order, PLP).
 * Each leaf carries its route data plus a type constant, so callers can branch either on the class
 * with an exhaustive when or on the type value. All variants are kotlinx.serialization classes, so
 * a target can be encoded and decoded as structured data.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * Serialization through the sealed root goes through AppHpDeeplinkSerializer instead of the
 * plugin's built-in polymorphic handling, while each leaf keeps its own generated serializer.
 */
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {

    /**
     * Each leaf fills this from a constructor parameter defaulting to its own constant, so an
     * instance built without arguments reports a matching type. With kotlinx.serialization, values
     * left at their default are omitted from output unless the format encodes defaults.
     */
    abstract val type: AppHpDeeplinkType

    // region account
    @Serializable
    data class Account(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.ACCOUNT,
    ) : AppHpDeeplink()
    // endregion account

    // region app store
    @Serializable
    data class AppStore(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.APPSTORE,
    ) : AppHpDeeplink()
    // endregion app store

    //region Catalog
    @Serializable
    sealed class Catalog : AppHpDeeplink() {
        @Serializable
        data class List(
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.CATALOG_LIST
        ) : Catalog()

        /**
         * The page parameter is nullable but has no default, so the generated serializer treats it
         * as required input unless the format relaxes explicit nulls.
         */
        @Serializable
        data class ById(
            val catalogId: String,
            val page: Int?,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.CATALOG_BY_ID
        ) : Catalog()
    }
    //endregion

    //region DefiBeltalix
    @Serializable
    data class DefiBeltalix(
        val redeemCode: String?,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.DEFI_BELTALIX
    ) : AppHpDeeplink()
    //endregion

    @Serializable
    data class Favorite(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.FAVORITE,
    ) : AppHpDeeplink()

    @Serializable
    data class Homepage(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.HOMEPAGE,
    ) : AppHpDeeplink()

    @Serializable
    data class Invalid(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.INVALID,
    ) : AppHpDeeplink()

    /**
     * Being sealed, a when over LoyaltyCard is exhaustive with just Add and Detail, and adding a
     * subtype breaks such branches at compile time.
     */
    @Serializable
    sealed class LoyaltyCard : AppHpDeeplink() {

        @Serializable
        data class Add(
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.LOYALTY_CARD_ADD,
        ) : LoyaltyCard()

        @Serializable
        data class Detail(
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.LOYALTY_CARD_DETAIL,
        ) : LoyaltyCard()
    }

    @Serializable
    data class OneTrust(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.ONE_TRUST,
    ) : AppHpDeeplink()

    @Serializable
    sealed class Order : AppHpDeeplink() {
        @Serializable
        data class OnlineList(override val type: AppHpDeeplinkType = AppHpDeeplinkType.ORDER_ONLINE_LIST) : Order()

        /**
         * The three ids have no defaults, so decoding fails if any one is absent.
         */
        @Serializable
        data class OnlineDetail(
            val orderId: String,
            val subOrderId: String,
            val applicationId: String,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.ORDER_ONLINE_DETAIL,
        ) : Order()

        @Serializable
        data class StoreList(override val type: AppHpDeeplinkType = AppHpDeeplinkType.ORDER_STORE_LIST) : Order()
    }

    /**
     * When the input lacks isCloseToExpiryDate, decoding falls back to false instead of failing.
     */
    @Serializable
    data class PDP(
        val productReference: String,
        val isCloseToExpiryDate: Boolean = false,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.PDP
    ) : AppHpDeeplink()

    @Serializable
    sealed class PLP : AppHpDeeplink() {

        /**
         * Because type sits between filters and sort, a positional call that passes sort must also
         * pass type, so use named arguments to keep the default.
         */
        @Serializable
        data class ByCategory(
            val catId: String,
            val filters: List<AppHpDeeplinkFilter>,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.PLP_CATEGORY,
            val sort: String?,
        ) : PLP()

        @Serializable
        data class ByKeyword(
            val keyword: String,
            val filters: List<AppHpDeeplinkFilter>,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.PLP_KEYWORD,
            val sort: String?,
        ) : PLP()

    }

    @Serializable
    data class Scan2GO(
        val budgetBoxStoreId: String,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.SCAN_2_GO,
    ) : AppHpDeeplink()

    @Serializable
    data class RateApp(override val type: AppHpDeeplinkType = AppHpDeeplinkType.RATE_APP): AppHpDeeplink()

    @Serializable
    data class Recipe(override val type: AppHpDeeplinkType = AppHpDeeplinkType.RECIPE): AppHpDeeplink()

    /**
     * As in the PLP variants, type comes before sort and category, so name those arguments to
     * avoid replacing the default type.
     */
    @Serializable
    public data class Shop(
        val shopId: String,
        val shopName: String?,
        val filters: List<AppHpDeeplinkFilter>,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.SHOP,
        val sort: String?,
        val category: String?,
    ) : AppHpDeeplink()

    @Serializable
    public data class ShopInShop(
        val value: String,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.SHOP_IN_SHOP,
    ) : AppHpDeeplink()

    /**
     * Only requireAuthorization has a default, so isExternal must always be given.
     */
    @Serializable
    data class Webview(
        val url: String,
        val isExternal: Boolean,
        val requireAuthorization: Boolean = false,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.WEBVIEW,
    ) : AppHpDeeplink()

    /**
     * Deeplink to Wishlist
     */
    @Serializable
    data class Wishlist(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.WISHLIST,
    ) : AppHpDeeplink()
}
