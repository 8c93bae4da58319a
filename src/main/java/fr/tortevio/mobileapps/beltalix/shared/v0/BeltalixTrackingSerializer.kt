/*
 * Chooses the serializer for one tracking object by the name in its type field. The name must
 * match a BeltalixTrackingType constant exactly, so "CRITEO" gives
 * BeltalixTracking.Criteo.serializer() while "criteo" throws.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the BeltalixTracking subclass from the JSON object's `type` field.
 */
internal object BeltalixTrackingSerializer : JsonContentPolymorphicSerializer<BeltalixTracking>(BeltalixTracking::class) {

    /**
     * Elements that are not JSON objects are rejected as well, because jsonObject throws on them.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BeltalixTracking> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            // Reached only when the key is absent. With {"type": null} the content is the text
            // "null", which fails valueOf and throws the second error instead.
            null -> throw IllegalArgumentException("Missing `type`")
            else -> runCatching { BeltalixTrackingType.valueOf(element.jsonObject["type"]!!.jsonPrimitive.content) }
                .getOrNull()
                ?.let {
                    when (it) {
                        BeltalixTrackingType.DEFAULT -> BeltalixTracking.Default.serializer()
                        BeltalixTrackingType.CRITEO -> BeltalixTracking.Criteo.serializer()
                        BeltalixTrackingType.T2S -> BeltalixTracking.T2S.serializer()
                        BeltalixTrackingType.KAMINO -> BeltalixTracking.Kamino.serializer()
                    }
                }
                ?: throw IllegalArgumentException("Unable to create `BeltalixTracking` with type = `${element.jsonObject["type"]!!.jsonPrimitive.content}`")
        }
}
