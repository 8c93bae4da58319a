/*
 * Decodes a JSON object into the AppDeeplinkResult subclass named by its "type" field, for
 * kotlinx.serialization. The field's text is matched against the AppDeeplinkType names, and each
 * branch maps one name to one subclass serializer. That serializer then decodes the whole object.
 * A missing, null or unrecognised type falls back to Invalid. Encoding does not pass through
 * selectDeserializer.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Registered on the container's to property, so that result is decoded through this object.
 */
public object AppDeeplinkResultSerializer : JsonContentPolymorphicSerializer<AppDeeplinkResult>(AppDeeplinkResult::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppDeeplinkResult> {
        // The element must be a JSON object, and "type", if present, must be a primitive.
        // Otherwise jsonObject or jsonPrimitive throws here, outside runCatching, instead of
        // yielding Invalid.
        val type = element.jsonObject["type"]
            ?.jsonPrimitive?.content?.let {
                // valueOf is exact and case sensitive and throws for unknown names, which
                // getOrNull turns into null. Example: "homepage", or a JSON null whose content is
                // "null", gives null and so Invalid.
                runCatching {
                    AppDeeplinkType.valueOf(it)
                }.getOrNull()
            }
        return when(type) {
            AppDeeplinkType.INVALID -> { // Used as default value
                AppDeeplinkResult.Invalid.serializer()
            }
            AppDeeplinkType.POKISTANAIS -> {
                AppDeeplinkResult.Pokistanais.serializer()
            }
            AppDeeplinkType.HOMEPAGE -> {
                AppDeeplinkResult.Homepage.serializer()
            }
            AppDeeplinkType.WISHLIST -> {
                AppDeeplinkResult.Wishlist.serializer()
            }
            AppDeeplinkType.FAVORITE -> {
                AppDeeplinkResult.Favorite.serializer()
            }
            AppDeeplinkType.DEFI_BELTALIX -> {
                AppDeeplinkResult.DefiBeltalix.serializer()
            }
            AppDeeplinkType.APPSTORE -> {
                AppDeeplinkResult.AppStore.serializer()
            }
            AppDeeplinkType.ACCOUNT -> {
                AppDeeplinkResult.Account.serializer()
            }
            AppDeeplinkType.RATE_APP -> {
                AppDeeplinkResult.RateApp.serializer()
            }
            AppDeeplinkType.RECIPE -> {
                AppDeeplinkResult.Recipe.serializer()
            }
            AppDeeplinkType.SHOP_IN_SHOP -> {
                AppDeeplinkResult.ShopInShop.serializer()
            }
            AppDeeplinkType.PDP -> {
                AppDeeplinkResult.PDP.serializer()
            }
            AppDeeplinkType.SHOP -> {
                AppDeeplinkResult.Shop.serializer()
            }
            AppDeeplinkType.WEBVIEW -> {
                AppDeeplinkResult.Webview.serializer()
            }
            AppDeeplinkType.SCAN_2_GO -> {
                AppDeeplinkResult.Scan2GO.serializer()
            }
            // The enum names are flat while the result classes are nested, so PLP_KEYWORD picks
            // PLP.ByKeyword.
            AppDeeplinkType.PLP_KEYWORD -> {
                AppDeeplinkResult.PLP.ByKeyword.serializer()
            }
            AppDeeplinkType.PLP_CATEGORY -> {
                AppDeeplinkResult.PLP.ByCategory.serializer()
            }
            AppDeeplinkType.ORDER_STORE_LIST -> {
                AppDeeplinkResult.Order.StoreList.serializer()
            }
            AppDeeplinkType.ORDER_ONLINE_LIST -> {
                AppDeeplinkResult.Order.OnlineList.serializer()
            }
            AppDeeplinkType.ORDER_ONLINE_DETAIL -> {
                AppDeeplinkResult.Order.OnlineDetail.serializer()
            }
            AppDeeplinkType.LOYALTY_CARD_ADD -> {
                AppDeeplinkResult.LoyaltyCard.Add.serializer()
            }
            AppDeeplinkType.LOYALTY_CARD_DETAIL -> {
                AppDeeplinkResult.LoyaltyCard.Detail.serializer()
            }
            AppDeeplinkType.LOYALTY_CARD_PREFERENCES -> {
                AppDeeplinkResult.LoyaltyCard.Preferences.serializer()
            }
            AppDeeplinkType.CATALOG_LIST -> {
                AppDeeplinkResult.Catalog.List.serializer()
            }
            AppDeeplinkType.CATALOG_BY_ID -> {
                AppDeeplinkResult.Catalog.ById.serializer()
            }
            else -> { // Missing or unknown type
                // Also reached for PRODUCT, which has no branch above, so such input decodes as
                // Invalid.
                AppDeeplinkResult.Invalid.serializer()
            }
        }
    }
}
