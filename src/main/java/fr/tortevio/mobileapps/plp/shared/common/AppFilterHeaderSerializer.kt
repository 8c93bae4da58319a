/*
 * Decodes AppFilterHeader JSON by looking at the object's content instead of using a class
 * discriminator.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object AppFilterHeaderSerializer :
    JsonContentPolymorphicSerializer<AppFilterHeader>(AppFilterHeader::class) {
    // Picks the subclass serializer from the upper-cased class name in the "type" field
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppFilterHeader> {
        // jsonObject throws if the element is an array or a primitive.
        val jsonObject = element.jsonObject
        // A missing field gives null, and an explicit JSON null gives the text "null". Both fall
        // to the else branch and throw.
        val type = jsonObject["type"]?.jsonPrimitive?.content
        return when (type) {
            // Keys are rebuilt from class names, so Keyword becomes KEYWORD. The match is
            // case-sensitive, so "keyword" is rejected.
            AppFilterHeader.Keyword::class.simpleName!!.uppercase() -> AppFilterHeader.Keyword.serializer()
            AppFilterHeader.Category::class.simpleName!!.uppercase() -> AppFilterHeader.Category.serializer()
            AppFilterHeader.FilterCategory::class.simpleName!!.uppercase() -> AppFilterHeader.FilterCategory.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
