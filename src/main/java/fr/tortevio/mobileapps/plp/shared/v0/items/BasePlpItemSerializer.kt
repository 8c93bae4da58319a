/*
 * Picks the BasePlpItem subclass to decode a JSON object into from its type field. The string is
 * first mapped to a BasePlpItemType, and the when then maps each enum value to one serializer.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BasePlpItemSerializer :
    JsonContentPolymorphicSerializer<BasePlpItem>(BasePlpItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BasePlpItem> {
        // A missing type field fails here with its own message, before the enum lookup.
        val typeString = element.jsonObject["type"]?.jsonPrimitive?.content
            ?: throw IllegalArgumentException("Missing `type`")

        // valueOf throws on unknown names, and runCatching turns that into null so the error can
        // quote the bad string. Matching is case-sensitive, so "product" fails here even though
        // PRODUCT exists.
        val type = runCatching { BasePlpItemType.valueOf(typeString) }.getOrNull()
            ?: throw IllegalArgumentException("Unable to create `BasePlpItem` with type = `$typeString`")

        // The when is exhaustive over the enum and has no else branch, so adding a BasePlpItemType
        // value forces a new branch here.
        return when (type) {
            BasePlpItemType.PRODUCT -> AppPlpProduct.serializer()
            BasePlpItemType.HUB -> BasePlpItem.AppPlpHub.serializer()
            BasePlpItemType.BREAKZONE -> BasePlpItem.AppPlpBreakzone.serializer()
            BasePlpItemType.FAKE_BUTTERFLY -> BasePlpItem.AppPlpFakeButterfly.serializer()
            BasePlpItemType.BUTTERFLY -> BasePlpItem.AppPlpButterfly.serializer()
            BasePlpItemType.SPONSORED -> BasePlpItem.AppPlpSponsored.serializer()
            BasePlpItemType.RECOMMENDATION -> BasePlpItem.AppPlpRecommendation.serializer()
            BasePlpItemType.CAROUSEL -> BasePlpItem.AppPlpCarousel.serializer()
            BasePlpItemType.VIDEO -> BasePlpItem.AppPlpVideo.serializer()
            BasePlpItemType.TEXT -> BasePlpItem.AppPlpText.serializer()
            BasePlpItemType.CATEGORY_LIST -> BasePlpItem.AppPlpCategoryList.serializer()
            BasePlpItemType.URL -> BasePlpItem.AppPlpUrl.serializer()
        }
    }
}
