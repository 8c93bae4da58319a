/*
 * Picks the concrete AppPlpDeeplink serializer for a JSON object by reading its "type" field as an
 * AppPlpDeeplinkType name. A missing field, a JSON null or a name with no matching constant gives
 * a null type, which the when sends to Invalid, so unrecognised deeplinks decode to a placeholder
 * rather than failing. Each enum constant has its own branch; one added without a branch would
 * also fall to Invalid.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPlpDeeplinkSerializer : JsonContentPolymorphicSerializer<AppPlpDeeplink>(
    baseClass = AppPlpDeeplink::class
) {
    /**
     * Runs on the parsed element before any decoding; the returned strategy then decodes the same
     * whole object, type field included.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPlpDeeplink> {
        // Get the type of the deeplink to launch
        val type = element.jsonObject["type"]?.let {
            // valueOf matches names exactly and throws on unknown ones, which runCatching turns
            // into null: "PDP" selects PDP, while "pdp" or "Pdp" yields null.
            it.jsonPrimitive?.contentOrNull?.let { typeValue ->
                runCatching { AppPlpDeeplinkType.valueOf(typeValue) }.getOrNull()
            }
        }

        // Select the serializer based on deeplink type
        return when (type) {
            // An explicit INVALID and an unresolved type reach the same serializer.
            AppPlpDeeplinkType.INVALID -> AppPlpDeeplink.Invalid.serializer()

            AppPlpDeeplinkType.HOMEPAGE -> AppPlpDeeplink.Homepage.serializer()
            AppPlpDeeplinkType.WISHLIST -> AppPlpDeeplink.Wishlist.serializer()
            AppPlpDeeplinkType.FAVORITE -> AppPlpDeeplink.Favorite.serializer()
            AppPlpDeeplinkType.DEFI_BELTALIX -> AppPlpDeeplink.DefiBeltalix.serializer()
            AppPlpDeeplinkType.APPSTORE -> AppPlpDeeplink.AppStore.serializer()
            AppPlpDeeplinkType.ACCOUNT -> AppPlpDeeplink.Account.serializer()

            AppPlpDeeplinkType.RATE_APP -> AppPlpDeeplink.RateApp.serializer()

            AppPlpDeeplinkType.RECIPE -> AppPlpDeeplink.Recipe.serializer()
            AppPlpDeeplinkType.SHOP_IN_SHOP -> AppPlpDeeplink.ShopInShop.serializer()

            AppPlpDeeplinkType.PDP -> AppPlpDeeplink.PDP.serializer()
            AppPlpDeeplinkType.SHOP -> AppPlpDeeplink.Shop.serializer()
            AppPlpDeeplinkType.WEBVIEW -> AppPlpDeeplink.Webview.serializer()
            AppPlpDeeplinkType.SCAN_2_GO -> AppPlpDeeplink.Scan2GO.serializer()

            // Grouped subtypes are flattened into prefixed constants, e.g. PLP_KEYWORD selects
            // PLP.ByKeyword.
            AppPlpDeeplinkType.PLP_KEYWORD -> AppPlpDeeplink.PLP.ByKeyword.serializer()
            AppPlpDeeplinkType.PLP_CATEGORY -> AppPlpDeeplink.PLP.ByCategory.serializer()

            AppPlpDeeplinkType.ORDER_STORE_LIST -> AppPlpDeeplink.Order.StoreList.serializer()
            AppPlpDeeplinkType.ORDER_ONLINE_LIST -> AppPlpDeeplink.Order.OnlineList.serializer()
            AppPlpDeeplinkType.ORDER_ONLINE_DETAIL -> AppPlpDeeplink.Order.OnlineDetail.serializer()

            AppPlpDeeplinkType.LOYALTY_CARD_ADD -> AppPlpDeeplink.LoyaltyCard.Add.serializer()
            AppPlpDeeplinkType.LOYALTY_CARD_DETAIL -> AppPlpDeeplink.LoyaltyCard.Detail.serializer()

            AppPlpDeeplinkType.CATALOG_LIST -> AppPlpDeeplink.Catalog.List.serializer()
            AppPlpDeeplinkType.CATALOG_BY_ID -> AppPlpDeeplink.Catalog.ById.serializer()

            else -> AppPlpDeeplink.Invalid.serializer()
        }
    }
}
