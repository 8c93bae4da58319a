/*
 * Decodes AppTracking JSON by mapping the type string to a TrackingType constant, then to that
 * subtype's serializer; bad input fails with IllegalArgumentException.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the [AppTracking] subtype serializer from the `type` field of the JSON object.
 */
object AppPlpTrackingSerializer : JsonContentPolymorphicSerializer<AppTracking>(AppTracking::class) {

    override fun selectDeserializer(
        element: JsonElement,
    ) = when (val string = element.jsonObject["type"]?.jsonPrimitive?.content) {
        // Reached only when the object has no type key.
        null -> throw IllegalArgumentException("Missing `type`")
        else -> when (val type = runCatching { TrackingType.valueOf(string) }.getOrNull()) {
            // valueOf is case-sensitive and throws on unknown names; runCatching turns that into
            // null, so "criteo" lands here.
            null -> throw IllegalArgumentException("Unable to create `AppPlpTracking` with type = `$string`")
            else -> when (type) {
                // The when is exhaustive over TrackingType, so a new constant needs a branch here.
                TrackingType.DEFAULT -> AppTracking.Default.serializer()
                TrackingType.CRITEO -> AppTracking.Criteo.serializer()
                TrackingType.T2S -> AppTracking.T2S.serializer()
            }
        }
    }
}
