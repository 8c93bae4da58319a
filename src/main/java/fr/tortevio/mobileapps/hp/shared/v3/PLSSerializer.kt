/*
 * Reads a category from kotlinx.serialization JSON by first checking its "type" string, then
 * passes the whole object to the matching subclass serializer. An unknown "type" throws.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object PLSSerializer : JsonContentPolymorphicSerializer<AppHpCategoryV3>(AppHpCategoryV3::class) {
    // Picks the concrete category serializer from the "type" field
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out AppHpCategoryV3> {
        // jsonObject throws if the element is not a JSON object. A missing "type" key gives null,
        // which reaches the else branch as "Unable to create null".
        val category = element.jsonObject["type"]?.jsonPrimitive?.content
        // Both "SubCategory" and "Item" decode as Item, so the two cannot be told apart once read.
        return when (category) {
            "SubCategory" -> AppHpCategoryV3.Item.serializer()
            "SubCategorySelector" -> AppHpCategoryV3.SubCategorySelector.serializer()
            "PLP" -> AppHpCategoryV3.Plp.serializer()
            "Item" -> AppHpCategoryV3.Item.serializer()
            "Category" -> AppHpCategoryV3.Category.serializer()
            "SeeAll" -> AppHpCategoryV3.SeeAll.serializer()
            "SeeAllSelector" -> AppHpCategoryV3.SeeAllSelector.serializer()
            else -> throw IllegalArgumentException("Unable to create $category")
        }
    }
}
