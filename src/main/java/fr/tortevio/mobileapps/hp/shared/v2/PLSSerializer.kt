/*
 * Decodes JSON into AppHpCategoryV2 subtypes for kotlinx.serialization by peeking at the raw JSON
 * element before choosing a concrete serializer. It is the kotlinx counterpart of AppMoshiV2's
 * category adapter.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.DeserializationStrategy

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the category serializer from the "type" field of the JSON object.
 */
object PLSSerializer : JsonContentPolymorphicSerializer<AppHpCategoryV2>(AppHpCategoryV2::class) {
    /**
     * Both "Item" and "SubCategory" decode as AppHpItem. A missing "type" gives null and falls to
     * else, throwing "Unable to create null". A non-object element, or a non-primitive "type",
     * throws from jsonObject or jsonPrimitive first.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppHpCategoryV2> = when(
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
    ) {
        "SeeAllSelector" -> AppHpSeeAllSelector.serializer()
        "SeeAll" -> AppHpSeeAll.serializer()
        "Item" -> AppHpItem.serializer()
        "Category" -> AppHpCategoryItem.serializer()
        "PLP" -> AppHpCategoryBaseProduct.serializer()
        "SubCategory" -> AppHpItem.serializer()
        "SubCategorySelector" -> AppHpItemSelector.serializer()
        else -> throw IllegalArgumentException("Unable to create $type")
    }
}
