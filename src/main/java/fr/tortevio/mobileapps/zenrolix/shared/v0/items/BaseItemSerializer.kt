/*
 * Picks the concrete BaseItem serializer for a JSON element from its "type" field, before the
 * element itself is decoded. The field's text must exactly match a BaseItemType name, case
 * included, and each constant maps to one subclass serializer. Unknown names and a missing field
 * both throw IllegalArgumentException.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BaseItemSerializer : JsonContentPolymorphicSerializer<BaseItem>(BaseItem::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseItem> {
        // jsonObject throws if the element is not a JSON object, and jsonPrimitive throws if
        // "type" holds an object or array.
        element.jsonObject["type"]?.jsonPrimitive?.content?.let { jsonType ->
            val type = runCatching { BaseItemType.valueOf(jsonType) }.getOrNull()
                ?: throw IllegalArgumentException("Unable to create `BasePlpItem` with type = `$jsonType`")
            // The when is exhaustive over BaseItemType, so a new constant does not compile until
            // it gets a branch here.
            return when (type) {
                BaseItemType.PRODUCT -> AppProduct.serializer()
                BaseItemType.HUB -> BaseItem.AppHub.serializer()
                BaseItemType.BREAKZONE -> BaseItem.AppBreakzone.serializer()
                BaseItemType.FAKE_BUTTERFLY -> BaseItem.AppFakeButterfly.serializer()
                BaseItemType.BUTTERFLY -> BaseItem.AppButterfly.serializer()
                BaseItemType.SPONSORED -> BaseItem.AppSponsored.serializer()
                BaseItemType.RECOMMENDATION -> BaseItem.AppRecommendation.serializer()
                BaseItemType.CAROUSEL -> BaseItem.AppCarousel.serializer()
                BaseItemType.VIDEO -> BaseItem.AppVideo.serializer()
                BaseItemType.TEXT -> BaseItem.AppText.serializer()
                BaseItemType.CATEGORY_LIST -> BaseItem.AppCategoryList.serializer()
                BaseItemType.URL -> BaseItem.AppUrl.serializer()
            }
        }
        // This is reached only when the "type" key is absent.
        throw IllegalArgumentException("Missing `type`")
    }
}
