/*
 * Decides how a BaseBeltalixItem is decoded by looking at the JSON content before decoding it.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BaseBeltalixItemSerializer : JsonContentPolymorphicSerializer<BaseBeltalixItem>(BaseBeltalixItem::class)  {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseBeltalixItem> {
        // A missing or null "type" throws IllegalArgumentException. A non-object element fails
        // earlier, in jsonObject. The type value itself is never compared, so "HUB" also decodes
        // as WaoohProduct.
        element.jsonObject["type"]?.jsonPrimitive?.contentOrNull
            ?: throw IllegalArgumentException("Missing `type`")

        // Any present type is currently read as a product
        return WaoohProduct.serializer()
    }

}
