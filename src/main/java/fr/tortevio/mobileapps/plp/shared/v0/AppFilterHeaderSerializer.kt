/*
 * Picks the AppFilterHeader subtype for a JSON element by reading its "type" field, and the
 * polymorphic base then decodes the whole element with that subtype's serializer. The accepted
 * strings are built like the subtype defaults, so headers that keep their default type decode back
 * to the same class.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import java.util.Locale
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppFilterHeaderSerializer :
    JsonContentPolymorphicSerializer<AppFilterHeader>(AppFilterHeader::class) {
    // The "type" field holds the upper-cased simple name of the subtype.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppFilterHeader> {
        // A non-object element makes jsonObject throw, and a missing or unrecognised type reaches
        // the else branch, which throws IllegalArgumentException.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            AppFilterHeader.Keyword::class.simpleName!!.uppercase(Locale.ROOT) -> AppFilterHeader.Keyword.serializer()
            AppFilterHeader.Category::class.simpleName!!.uppercase(Locale.ROOT) -> AppFilterHeader.Category.serializer()
            AppFilterHeader.FilterCategory::class.simpleName!!.uppercase(Locale.ROOT) -> AppFilterHeader.FilterCategory.serializer()
            else -> throw IllegalArgumentException("Unable to create ${element.jsonObject["type"]?.jsonPrimitive?.content}")
        }
    }
}
