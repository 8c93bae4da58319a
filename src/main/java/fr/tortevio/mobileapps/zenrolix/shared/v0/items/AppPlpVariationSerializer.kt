/*
 * Decodes AppVariation for kotlinx.serialization, choosing Color or Size before any field is read.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the [AppVariation] subclass from the "type" field alone.
 */
object AppPlpVariationSerializer : JsonContentPolymorphicSerializer<AppVariation>(AppVariation::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppVariation> {
        // Unlike the Moshi factory, which matches labels exactly, this upper-cases the value
        // first, so only an all-upper-case TYPE constant can ever match. A missing or null value
        // stays null and throws.
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull?.uppercase()
        return when (type) {
            AppVariation.Color.TYPE -> AppVariation.Color.serializer()
            AppVariation.Size.TYPE -> AppVariation.Size.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
