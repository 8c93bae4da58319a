/*
 * Chooses which AppPlpCategory subtype to decode by reading the "type" field of each JSON object.
 * The chosen serializer then decodes the whole object, so the subtype depends only on that field.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object PLSSerializer : JsonContentPolymorphicSerializer<AppPlpCategory>(AppPlpCategory::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out AppPlpCategory> {
        // jsonObject throws if the element is not a JSON object.
        val jsonObject = element.jsonObject
        // A missing field gives null here, and a JSON null gives the text "null", so both reach
        // the else branch.
        val type = jsonObject["type"]?.jsonPrimitive?.content
        // Both "SubCategory" and "Item" map to the Item serializer. Any other or missing type
        // throws IllegalArgumentException.
        return when(type) {
            "SeeAll" -> AppPlpCategory.SeeAll.serializer()
            "SubCategory" -> AppPlpCategory.Item.Companion.serializer()
            "SubCategorySelector" -> AppPlpCategory.SubCategorySelector.Companion.serializer()
            "PLP" -> AppPlpCategory.Plp.Companion.serializer()
            "Item" -> AppPlpCategory.Item.Companion.serializer()
            "Category" -> AppPlpCategory.Category.Companion.serializer()
            "SeeAllSelector" -> AppPlpCategory.SeeAllSelector.Companion.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
