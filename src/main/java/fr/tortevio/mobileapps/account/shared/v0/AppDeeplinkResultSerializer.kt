/*
 * Chooses which concrete deeplink result serializer kotlinx.serialization uses by reading the JSON
 * object's "type" field, rather than a class discriminator. The type text is matched
 * case-sensitively against the AppDeeplinkType constant names, and anything unmatched decodes as
 * Invalid.
 */
package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object AppDeeplinkResultSerializer : JsonContentPolymorphicSerializer<AppAccountDeeplinkResult>(
    AppAccountDeeplinkResult::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppAccountDeeplinkResult> {
        // jsonObject throws when the element is not a JSON object, and jsonPrimitive throws when
        // "type" holds an array or object; a missing key gives null.
        val typeString =
            element.jsonObject["type"]?.jsonPrimitive?.content
        // A missing or unknown type falls back to the Invalid result
        val type = typeString?.let { runCatching { AppDeeplinkType.valueOf(it) }.getOrNull() }
        // Because this when is used as a value, it must cover every enum constant plus null, so
        // adding a constant to AppDeeplinkType stops compilation until it is mapped here.
        return when (type) {
            AppDeeplinkType.APPSTORE -> AppAccountDeeplinkResult.AppStore.serializer()

            AppDeeplinkType.RATE_APP -> AppAccountDeeplinkResult.RateApp.serializer()
            AppDeeplinkType.BANK_CARD -> AppAccountDeeplinkResult.BankCard.serializer()

            AppDeeplinkType.WEBVIEW -> AppAccountDeeplinkResult.Webview.serializer()
            AppDeeplinkType.ORDER_STORE_LIST -> AppAccountDeeplinkResult.Order.StoreList.serializer()
            AppDeeplinkType.ORDER_ONLINE_LIST -> AppAccountDeeplinkResult.Order.OnlineList.serializer()
            AppDeeplinkType.ORDER_ONLINE_DETAIL -> AppAccountDeeplinkResult.Order.OnlineDetail.serializer()
            AppDeeplinkType.INVALID -> AppAccountDeeplinkResult.Invalid.serializer()
            AppDeeplinkType.VOUCHER -> AppAccountDeeplinkResult.Voucher.serializer()

            AppDeeplinkType.IDENTIFY_AT_LANDMARK -> AppAccountDeeplinkResult.IdentifyAtLandmark.serializer()
            AppDeeplinkType.NOTIFY_MESSAGES -> AppAccountDeeplinkResult.Notification.Messages.serializer()
            AppDeeplinkType.NOTIFY_CENTER -> AppAccountDeeplinkResult.Notification.Center.serializer()
            null -> AppAccountDeeplinkResult.Invalid.serializer()
        }
    }
}
