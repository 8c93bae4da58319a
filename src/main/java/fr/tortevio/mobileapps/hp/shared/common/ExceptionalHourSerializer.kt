/*
 * Decodes ExceptionalHour JSON by reading the object's type field and handing the object to the
 * matching subtype serializer.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ExceptionalHourSerializer : JsonContentPolymorphicSerializer<ExceptionalHour>(ExceptionalHour::class) {
    /**
     * A missing or unrecognised type throws IllegalArgumentException; these strings must match
     * Open.TYPE and Close.TYPE.
     */
    override fun selectDeserializer(element: JsonElement) = when (
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
    ) {
        "CLOSE" -> ExceptionalHour.Close.serializer()
        "OPEN" -> ExceptionalHour.Open.serializer()
        else -> throw IllegalArgumentException("unable to create $type")
    }
}
