/*
 * Picks the concrete BaseVoucherItem deserializer by reading the JSON object's `type` field before
 * the rest of the object is decoded.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object BaseVoucherItemSerializer :
    JsonContentPolymorphicSerializer<BaseVoucherItem>(BaseVoucherItem::class) {
    // Any present `type` value is decoded as a product
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseVoucherItem> =
        when (element.jsonObject["type"]?.jsonPrimitive?.contentOrNull) {
            // Reached when `type` is absent or JSON null, since contentOrNull gives null for both;
            // a non-object element or a non-primitive `type` throws earlier, inside jsonObject or
            // jsonPrimitive.
            null -> throw IllegalArgumentException("Missing `type`")
            else -> VoucherProduct.serializer()
        }
}
