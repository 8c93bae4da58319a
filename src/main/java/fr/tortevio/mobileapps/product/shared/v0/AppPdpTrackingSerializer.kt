/*
 * Chooses the AppPdpTracking subclass, Default or T2S, by comparing the object's "type" key
 * exactly with each subclass's TYPE constant. Any other value, or a missing key, throws
 * IllegalArgumentException with the received value in its message.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPdpTrackingSerializer : JsonContentPolymorphicSerializer<AppPdpTracking>(AppPdpTracking::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpTracking> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            AppPdpTracking.Default.TYPE -> AppPdpTracking.Default.serializer()
            AppPdpTracking.T2S.TYPE -> AppPdpTracking.T2S.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
}
