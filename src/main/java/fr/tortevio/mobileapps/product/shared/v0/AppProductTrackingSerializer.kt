/*
 * Decodes JSON into an AppProductTracking variant by reading the object's "type" field, then hands
 * the element to that variant's generated serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppProductTrackingSerializer :
    JsonContentPolymorphicSerializer<AppProductTracking>(AppProductTracking::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppProductTracking> {
        // Null when the field is absent. A non-object element makes jsonObject throw, and a
        // non-primitive type value makes jsonPrimitive throw.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        return when (type) {
            "Default", AppProductTracking.Default.TYPE -> AppProductTracking.Default.serializer()
            AppProductTracking.Criteo.TYPE -> AppProductTracking.Criteo.serializer()
            AppProductTracking.T2S.TYPE -> AppProductTracking.T2S.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
