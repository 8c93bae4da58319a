/*
 * Chooses which case of AppPlpVariation to decode a JSON object into by reading its type field
 * before the rest of the object is parsed.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPlpVariationSerializer : JsonContentPolymorphicSerializer<AppPlpVariation>(AppPlpVariation::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPlpVariation> {
        // Uppercased, so "color" and "Color" both match COLOR. A missing field gives null, which
        // falls to the else branch.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content?.uppercase()

        return when (type) {
            AppPlpVariation.Color.TYPE -> AppPlpVariation.Color.serializer()
            AppPlpVariation.Size.TYPE -> AppPlpVariation.Size.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
