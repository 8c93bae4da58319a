/*
 * Decodes an AppPlpVariation from JSON by reading the object's type field first, then handing the
 * whole object to the matching subclass serializer.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPlpVariationSerializer :
    JsonContentPolymorphicSerializer<AppPlpVariation>(AppPlpVariation::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPlpVariation> {
        // Upper-casing makes the match case-insensitive, so "size" selects Size; a missing or JSON
        // null type yields null and falls to the else branch.
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull?.uppercase()
        return when (type) {
            AppPlpVariation.Color.TYPE -> AppPlpVariation.Color.serializer()
            AppPlpVariation.Size.TYPE -> AppPlpVariation.Size.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
