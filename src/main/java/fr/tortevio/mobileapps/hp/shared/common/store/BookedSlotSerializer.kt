/*
 * Decodes a JSON object as a BookedSlot subtype chosen by its "type" field, so a single serializer
 * covers the Valid, Express, ExpressPartner and Invalid variants.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BookedSlotSerializer : JsonContentPolymorphicSerializer<BookedSlot>(BookedSlot::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BookedSlot> {
        // A missing key or any other value, e.g. "type":"Pickup", falls back to Invalid; a
        // non-object element makes jsonObject throw.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "Valid" -> BookedSlot.Valid.serializer()
            "Express" -> BookedSlot.Express.serializer()
            "ExpressPartner" -> BookedSlot.ExpressPartner.serializer()
            else -> BookedSlot.Invalid.serializer()
        }
    }
}
