/*
 * Builds a Moshi adapter factory that reads and writes AppDeeplinkResult subclasses by a "type"
 * label. The label values are the AppDeeplinkType names, since toString on this enum returns the
 * name. It mirrors the kotlinx selection in AppDeeplinkResultSerializer, returning Invalid for
 * unregistered labels. adapters exposes the factory as a list.
 */
package fr.tortevio.mobileapps.deeplink.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Labels here must stay in step with AppDeeplinkResultSerializer. A name registered in only one of
 * the two decodes differently under the two libraries. PRODUCT is registered in neither.
 */
public object AppMoshi {
    /**
     * Suppresses deprecation warnings from the builder chain below. withDefaultValue builds one
     * Invalid instance, and that same object is returned whenever a label matches no registered
     * subtype.
     */
    @Suppress("DEPRECATION")
    private val appDeeplinkResult = PolymorphicJsonAdapterFactory.of(AppDeeplinkResult::class.java, "type")
        .withSubtype(AppDeeplinkResult.Invalid::class.java, AppDeeplinkType.INVALID.toString())
        .withSubtype(AppDeeplinkResult.Pokistanais::class.java, AppDeeplinkType.POKISTANAIS.toString())
        .withSubtype(AppDeeplinkResult.Homepage::class.java, AppDeeplinkType.HOMEPAGE.toString())
        .withSubtype(AppDeeplinkResult.Wishlist::class.java, AppDeeplinkType.WISHLIST.toString())
        .withSubtype(AppDeeplinkResult.Favorite::class.java, AppDeeplinkType.FAVORITE.toString())
        .withSubtype(AppDeeplinkResult.DefiBeltalix::class.java, AppDeeplinkType.DEFI_BELTALIX.toString())
        .withSubtype(AppDeeplinkResult.AppStore::class.java, AppDeeplinkType.APPSTORE.toString())
        .withSubtype(AppDeeplinkResult.Account::class.java, AppDeeplinkType.ACCOUNT.toString())
        .withSubtype(AppDeeplinkResult.RateApp::class.java, AppDeeplinkType.RATE_APP.toString())
        .withSubtype(AppDeeplinkResult.Recipe::class.java, AppDeeplinkType.RECIPE.toString())
        .withSubtype(AppDeeplinkResult.ShopInShop::class.java, AppDeeplinkType.SHOP_IN_SHOP.toString())
        .withSubtype(AppDeeplinkResult.PDP::class.java, AppDeeplinkType.PDP.toString())
        .withSubtype(AppDeeplinkResult.Shop::class.java, AppDeeplinkType.SHOP.toString())
        .withSubtype(AppDeeplinkResult.Webview::class.java, AppDeeplinkType.WEBVIEW.toString())
        .withSubtype(AppDeeplinkResult.Scan2GO::class.java, AppDeeplinkType.SCAN_2_GO.toString())
        .withSubtype(AppDeeplinkResult.PLP.ByKeyword::class.java, AppDeeplinkType.PLP_KEYWORD.toString())
        .withSubtype(AppDeeplinkResult.PLP.ByCategory::class.java, AppDeeplinkType.PLP_CATEGORY.toString())
        .withSubtype(AppDeeplinkResult.Order.StoreList::class.java, AppDeeplinkType.ORDER_STORE_LIST.toString())
        .withSubtype(AppDeeplinkResult.Order.OnlineList::class.java, AppDeeplinkType.ORDER_ONLINE_LIST.toString())
        .withSubtype(AppDeeplinkResult.Order.OnlineDetail::class.java, AppDeeplinkType.ORDER_ONLINE_DETAIL.toString())
        .withSubtype(AppDeeplinkResult.LoyaltyCard.Add::class.java, AppDeeplinkType.LOYALTY_CARD_ADD.toString())
        .withSubtype(AppDeeplinkResult.LoyaltyCard.Detail::class.java, AppDeeplinkType.LOYALTY_CARD_DETAIL.toString())
        .withSubtype(AppDeeplinkResult.LoyaltyCard.Preferences::class.java, AppDeeplinkType.LOYALTY_CARD_PREFERENCES.toString())
        .withSubtype(AppDeeplinkResult.Catalog.ById::class.java, AppDeeplinkType.CATALOG_BY_ID.toString())
        .withSubtype(AppDeeplinkResult.Catalog.List::class.java, AppDeeplinkType.CATALOG_LIST.toString())
        .withDefaultValue(AppDeeplinkResult.Invalid()) // Used as default value
    /**
     * Built on first access and reused afterwards; the list holds just the one polymorphic
     * factory.
     */
    val adapters: List<JsonAdapter.Factory> by lazy { listOf(appDeeplinkResult) }
}
