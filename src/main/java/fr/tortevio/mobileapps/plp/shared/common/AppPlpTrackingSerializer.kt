/*
 * Chooses which concrete AppPlpTracking serializer decodes a JSON object by reading its type field
 * and matching it to a PlpTrackingType enum name.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object AppPlpTrackingSerializer : JsonContentPolymorphicSerializer<AppPlpTracking>(AppPlpTracking::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPlpTracking> {
        // A missing type key and a JSON null value both end in this exception.
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull
            ?: throw IllegalArgumentException("Missing `type`")

        // valueOf is case-sensitive, so "default" does not match; runCatching turns that failure
        // into null, so an unknown name gets its own message.
        return when (val trackingType = runCatching { PlpTrackingType.valueOf(type) }.getOrNull()) {
            null -> throw IllegalArgumentException("Unable to create `AppPlpTracking` with type = `$type`")

            PlpTrackingType.DEFAULT -> AppPlpTracking.Default.serializer()
            PlpTrackingType.T2S -> AppPlpTracking.T2S.serializer()
            PlpTrackingType.KAMINO -> AppPlpTracking.Kamino.serializer()
        }
    }
}
