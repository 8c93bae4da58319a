/*
 * Chooses which AppHeaderV0 subtype kotlinx.serialization decodes by reading the JSON object's
 * "type" field before the rest. The accepted tags are the subtype simple names in upper case, so
 * Keyword is read from "KEYWORD".
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppHeaderV0Serializer :
    JsonContentPolymorphicSerializer<AppHeaderV0>(AppHeaderV0::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppHeaderV0> {
        // If "type" is missing or matches no subtype, this throws IllegalArgumentException. An
        // element that is not a JSON object fails earlier, in jsonObject.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            AppHeaderV0.Keyword::class.simpleName!!.uppercase() -> AppHeaderV0.Keyword.serializer()
            AppHeaderV0.Category::class.simpleName!!.uppercase() -> AppHeaderV0.Category.serializer()
            AppHeaderV0.Hub::class.simpleName!!.uppercase() -> AppHeaderV0.Hub.serializer()
            else -> throw IllegalArgumentException("Unable to create ${element.jsonObject["type"]?.jsonPrimitive?.content}")
        }
    }
}
