/*
 * Chooses how to decode a flap discount by reading the JSON object's "type" field before anything
 * else is parsed, then hands the whole element to the matching subclass serializer.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object VoucherFlapDiscountValueSerializer
    : JsonContentPolymorphicSerializer<VoucherFlapDiscountValue>(VoucherFlapDiscountValue::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VoucherFlapDiscountValue> {
        // A missing "type" key gives null, which falls to the else branch and throws "Unable to
        // create null"; the field must equal the uppercased string form of a constant exactly.
        return when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            FlapDiscountValueType.RAW_AMOUNT.toString().uppercase() ->
                VoucherFlapDiscountValue.RawAmount.serializer()

            FlapDiscountValueType.PERCENTAGE.toString().uppercase() ->
                VoucherFlapDiscountValue.Percentage.serializer()

            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
