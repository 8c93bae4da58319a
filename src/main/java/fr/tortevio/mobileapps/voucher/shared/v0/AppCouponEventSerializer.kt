/*
 * Decodes AppCouponEvent JSON by looking at the parsed object's content before choosing a subclass
 * serializer, so the payload needs no extra class discriminator beyond its own field.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Picks the concrete event serializer from the "type" field of the JSON object. */
object AppCouponEventSerializer : JsonContentPolymorphicSerializer<AppCouponEvent>(AppCouponEvent::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppCouponEvent> {
        // If the element is not a JSON object, jsonObject throws. A missing "type" gives null and
        // reaches the else branch. MESSAGE, though present in AppEventType, also lands there and
        // throws.
        return when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "PING" -> AppCouponEvent.Ping.serializer()
            "APP_DATA" -> AppCouponEvent.AppData.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
