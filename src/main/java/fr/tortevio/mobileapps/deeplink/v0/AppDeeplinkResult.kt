/*
 * Describes where a resolved deeplink leads as a closed hierarchy of data classes. Each case
 * carries its own parameters plus a `type` tag whose default is the matching AppDeeplinkType
 * constant. Nested sealed classes group related destinations, so callers can branch exhaustively
 * with `when` at either level. Every subclass is @Serializable, and the base type is encoded and
 * decoded through AppDeeplinkResultSerializer.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * The `with` argument replaces the default polymorphic serializer for the base type, so choosing a
 * subclass while decoding is left entirely to AppDeeplinkResultSerializer.
 */
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult {

    /**
     * The deeplink type.
     */
    abstract val type: AppDeeplinkType

    /**
     * The account deeplink.
     *
     * @property type the deeplink type
     */
    @Serializable
    data class Account(
        override val type: AppDeeplinkType = AppDeeplinkType.ACCOUNT
    ) : AppDeeplinkResult()

    /**
     * The app store deeplink.
     *
     * @property type the deeplink type
     */
    @Serializable
    data class AppStore(
        override val type: AppDeeplinkType = AppDeeplinkType.APPSTORE
    ) : AppDeeplinkResult()

    /**
     * Catalog cases share a parent, so a `when` can match every catalog destination at once; in
     * ById, `page` is nullable and must be handled when absent.
     */
    @Serializable
    public sealed class Catalog : AppDeeplinkResult() {

        @Serializable
        public data class ById(
            public val catalogId: String,
            public val page: Int?,
            override val type: AppDeeplinkType = AppDeeplinkType.CATALOG_BY_ID,
        ) : Catalog()

        /**
         * Inside Catalog, the name `List` refers to this class rather than
         * kotlin.collections.List, so collection types written in this scope need the qualified
         * name.
         */
        @Serializable
        public data class List(
            override val type: AppDeeplinkType = AppDeeplinkType.CATALOG_LIST,
        ) : Catalog()
    }

    /**
     * `redeemCode` is nullable, so a DefiBeltalix result may arrive with no code.
     */
    @Serializable
    public data class DefiBeltalix(
        public val redeemCode: String?,
        override val type: AppDeeplinkType = AppDeeplinkType.DEFI_BELTALIX,
    ) : AppDeeplinkResult()

    /**
     * Because the only property has a default, Favorite() needs no arguments, and any two such
     * instances compare equal.
     */
    @Serializable
    data class Favorite(override val type: AppDeeplinkType = AppDeeplinkType.FAVORITE) :
        AppDeeplinkResult()

    /**
     * Like Favorite, this case carries nothing but its type tag.
     */
    @Serializable
    data class Homepage(override val type: AppDeeplinkType = AppDeeplinkType.HOMEPAGE) :
        AppDeeplinkResult()

    /**
     * Invalid is an ordinary member of the hierarchy, so every exhaustive `when` must give it a
     * branch.
     */
    @Serializable
    data class Invalid(override val type: AppDeeplinkType = AppDeeplinkType.INVALID) :
        AppDeeplinkResult()

    /**
     * None of the three loyalty card cases carry data; they differ only in their type tag.
     */
    @Serializable
    sealed class LoyaltyCard() : AppDeeplinkResult() {

        @Serializable
        data class Add(override val type: AppDeeplinkType = AppDeeplinkType.LOYALTY_CARD_ADD) : LoyaltyCard()

        @Serializable
        data class Detail(override val type: AppDeeplinkType = AppDeeplinkType.LOYALTY_CARD_DETAIL) : LoyaltyCard()

        @Serializable
        data class Preferences(override val type: AppDeeplinkType = AppDeeplinkType.LOYALTY_CARD_PREFERENCES) : LoyaltyCard()
    }

    /**
     * Of the three order cases, only OnlineDetail carries identifiers.
     */
    @Serializable
    sealed class Order : AppDeeplinkResult() {

        @Serializable
        data class OnlineList(
            override val type: AppDeeplinkType = AppDeeplinkType.ORDER_ONLINE_LIST
        ) : Order()

        @Serializable
        data class StoreList(
            override val type: AppDeeplinkType = AppDeeplinkType.ORDER_STORE_LIST
        ) : Order()

        /**
         * All three identifiers are non-null Strings and must be supplied on construction.
         */
        @Serializable
        data class OnlineDetail(
            val orderId: String,
            val subOrderId: String,
            val applicationId: String,
            override val type: AppDeeplinkType = AppDeeplinkType.ORDER_ONLINE_DETAIL
        ) : Order()

    }

    /**
     * `isCloseToExpiryDate` defaults to false, so the generated serializer decodes input that
     * lacks the field as false.
     */
    @Serializable
    data class PDP(
        val productReference: String,
        val isCloseToExpiryDate: Boolean = false,
        override val type: AppDeeplinkType = AppDeeplinkType.PDP
    ) : AppDeeplinkResult()

    /**
     * Deeplink résolu vers un produit spécifique.
     *
     * @property productId Identifiant du produit.
     */
    @Serializable
    data class Product(
        val productId: String,
        override val type: AppDeeplinkType = AppDeeplinkType.PRODUCT,
    ) : AppDeeplinkResult()

    /**
     * Deeplink résolu vers une liste de produits.
     */
    @Serializable
    sealed class PLP : AppDeeplinkResult() {

        /**
         * Résultats de la liste de produits filtrée par catégorie.
         *
         * @property catId Identifiant de la catégorie.
         * @property filters Liste de filtres supplémentaires appliqués.
         * @property sort Trie appliqué sur la liste de produits.
         */
        @Serializable
        data class ByCategory(
            val catId: String,
            val filters: List<AppDeeplinkFilter>,
            override val type: AppDeeplinkType = AppDeeplinkType.PLP_CATEGORY,
            val sort: String?,
        ) : PLP()

        /**
         * Résultats de la liste de produits filtrée par mot-clé.
         *
         * @property keyword Mot-clé associé à la liste (termes recherchés).
         * @property filters Liste de filtres supplémentaires appliqués.
         * @property sort Trie appliqué sur la liste de produits.
         */
        @Serializable
        data class ByKeyword(
            val keyword: String,
            val filters: List<AppDeeplinkFilter>,
            override val type: AppDeeplinkType = AppDeeplinkType.PLP_KEYWORD,
            val sort: String?,
        ) : PLP()
    }

    /**  ---------------------------------------------- Deeplinks ----------------------------------------------  */

    @Serializable
    data class Pokistanais(
        override val type: AppDeeplinkType = AppDeeplinkType.POKISTANAIS,
    ) : AppDeeplinkResult()

    /**
     * Carries only its type tag.
     */
    @Serializable
    data class RateApp(
        override val type: AppDeeplinkType = AppDeeplinkType.RATE_APP,
    ) : AppDeeplinkResult()

    /**
     * No recipe identifier is held, only the type tag.
     */
    @Serializable
    data class Recipe(
        override val type: AppDeeplinkType = AppDeeplinkType.RECIPE,
    ) : AppDeeplinkResult()

    /**
     * `budgetBoxStoreId` is required and non-null.
     */
    @Serializable
    data class Scan2GO(
        val budgetBoxStoreId: String,
        override val type: AppDeeplinkType = AppDeeplinkType.SCAN_2_GO
    ) : AppDeeplinkResult()

    /**
     * Only `shopId` and `filters` lack a nullable type; an empty `filters` list means no filter,
     * and `type` comes last, so positional calls need not pass it.
     */
    @Serializable
    data class Shop(
        val shopId: String,
        val shopName: String?,
        val filters: List<AppDeeplinkFilter>,
        val sort: String?,
        val category: String?,
        override val type: AppDeeplinkType = AppDeeplinkType.SHOP
    ) : AppDeeplinkResult()

    /**
     * `value` is the single payload and is required.
     */
    @Serializable
    data class ShopInShop(
        val value: String,
        override val type: AppDeeplinkType = AppDeeplinkType.SHOP_IN_SHOP,
    ) : AppDeeplinkResult()

    /**
     * `isExternal` must always be given, while `requireAuthorization` falls back to false.
     */
    @Serializable
    data class Webview(
        val url: String,
        val isExternal: Boolean,
        val requireAuthorization: Boolean = false,
        override val type: AppDeeplinkType = AppDeeplinkType.WEBVIEW,
    ) : AppDeeplinkResult()

    /**
     * Carries only its type tag.
     */
    @Serializable
    data class Wishlist(
        override val type: AppDeeplinkType = AppDeeplinkType.WISHLIST,
    ) : AppDeeplinkResult()
}
