/*
 * Chooses which AppHpDeeplink subtype decodes a JSON object by reading its "type" field first. The
 * string is matched against the AppHpDeeplinkType constant names, and the chosen subtype's
 * serializer then decodes the same whole object. A missing or unrecognised type name leads to
 * Invalid instead of an exception.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppHpDeeplinkSerializer : JsonContentPolymorphicSerializer<AppHpDeeplink>(AppHpDeeplink::class) {
    /**
     * valueOf is case-sensitive, so "PDP" selects PDP but "pdp" falls back to Invalid. A JSON null
     * type gives the content "null", which also lands on Invalid. A non-object element or a
     * non-primitive type field still throws.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppHpDeeplink> {
        // Unknown or missing "type" values fall back to the Invalid deeplink
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
            ?.let { runCatching { AppHpDeeplinkType.valueOf(it) }.getOrNull() }
            ?: return AppHpDeeplink.Invalid.serializer()

        // The when has no else branch, so adding an AppHpDeeplinkType constant stops compilation
        // until that constant is mapped here.
        return when (type) {
            AppHpDeeplinkType.ONE_TRUST -> AppHpDeeplink.OneTrust.serializer()
            // An explicit INVALID type reaches the same serializer as the fallback above.
            AppHpDeeplinkType.INVALID -> AppHpDeeplink.Invalid.serializer()
            AppHpDeeplinkType.HOMEPAGE -> AppHpDeeplink.Homepage.serializer()
            AppHpDeeplinkType.WISHLIST -> AppHpDeeplink.Wishlist.serializer()
            AppHpDeeplinkType.FAVORITE -> AppHpDeeplink.Favorite.serializer()
            AppHpDeeplinkType.DEFI_BELTALIX -> AppHpDeeplink.DefiBeltalix.serializer()
            AppHpDeeplinkType.APPSTORE -> AppHpDeeplink.AppStore.serializer()
            AppHpDeeplinkType.ACCOUNT -> AppHpDeeplink.Account.serializer()
            AppHpDeeplinkType.RATE_APP -> AppHpDeeplink.RateApp.serializer()
            AppHpDeeplinkType.RECIPE -> AppHpDeeplink.Recipe.serializer()
            AppHpDeeplinkType.SHOP_IN_SHOP -> AppHpDeeplink.ShopInShop.serializer()
            AppHpDeeplinkType.PDP -> AppHpDeeplink.PDP.serializer()
            AppHpDeeplinkType.SHOP -> AppHpDeeplink.Shop.serializer()
            AppHpDeeplinkType.WEBVIEW -> AppHpDeeplink.Webview.serializer()
            AppHpDeeplinkType.SCAN_2_GO -> AppHpDeeplink.Scan2GO.serializer()
            // Grouped types such as PLP, Order, LoyaltyCard and Catalog map to nested subclasses
            // of those groups.
            AppHpDeeplinkType.PLP_KEYWORD -> AppHpDeeplink.PLP.ByKeyword.serializer()
            AppHpDeeplinkType.PLP_CATEGORY -> AppHpDeeplink.PLP.ByCategory.serializer()
            AppHpDeeplinkType.ORDER_STORE_LIST -> AppHpDeeplink.Order.StoreList.serializer()
            AppHpDeeplinkType.ORDER_ONLINE_LIST -> AppHpDeeplink.Order.OnlineList.serializer()
            AppHpDeeplinkType.ORDER_ONLINE_DETAIL -> AppHpDeeplink.Order.OnlineDetail.serializer()
            AppHpDeeplinkType.LOYALTY_CARD_ADD -> AppHpDeeplink.LoyaltyCard.Add.serializer()
            AppHpDeeplinkType.LOYALTY_CARD_DETAIL -> AppHpDeeplink.LoyaltyCard.Detail.serializer()
            AppHpDeeplinkType.CATALOG_LIST -> AppHpDeeplink.Catalog.List.serializer()
            AppHpDeeplinkType.CATALOG_BY_ID -> AppHpDeeplink.Catalog.ById.serializer()
        }
    }
}
