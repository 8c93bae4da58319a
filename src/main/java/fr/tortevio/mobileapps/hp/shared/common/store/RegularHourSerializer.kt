/*
 * Picks the concrete RegularHour deserializer from the JSON object's type field, then decoding
 * continues with that subclass's serializer.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object RegularHourSerializer : JsonContentPolymorphicSerializer<RegularHour>(RegularHour::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<RegularHour> {
        // An object with type "OPEN" decodes as Open and one with "CLOSE" as Close; a missing or
        // other type throws IllegalArgumentException.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "CLOSE" -> Close.serializer()
            Open.TYPE -> Open.serializer()
            else -> throw IllegalArgumentException("unable to create ${element.jsonObject["type"]?.jsonPrimitive?.content}")
        }
    }
}
