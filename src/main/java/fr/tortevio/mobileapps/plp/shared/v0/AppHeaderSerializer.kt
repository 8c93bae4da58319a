/*
 * Picks the concrete AppHeader deserializer from the JSON object's "type" field, matched against
 * the uppercased simple class names of Keyword, Category and Hub.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object AppHeaderSerializer :
    JsonContentPolymorphicSerializer<AppHeader>(AppHeader::class) {
    override fun selectDeserializer(element: JsonElement) = when (
        val dataType =
            element.jsonObject["type"]?.jsonPrimitive?.content
    ) {
        // Renaming one of these classes changes the accepted type string. Matching is
        // case-sensitive: "HUB" selects Hub, but "hub" or a missing field (message reads null)
        // throws.
        AppHeader.Keyword::class.simpleName!!.uppercase() -> AppHeader.Keyword.serializer()
        AppHeader.Category::class.simpleName!!.uppercase() -> AppHeader.Category.serializer()
        AppHeader.Hub::class.simpleName!!.uppercase() -> AppHeader.Hub.serializer()
        else -> throw IllegalArgumentException("Unable to create $dataType")
    }
}
