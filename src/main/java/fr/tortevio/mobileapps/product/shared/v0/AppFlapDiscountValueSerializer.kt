/*
 * Picks the FlapDiscountValue subtype to decode by reading the JSON object's "type" string and
 * matching it against uppercased FlapDiscountValueType values.
 */
package fr.tortevio.mobileapps.product.shared.v0

import java.util.Locale
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppFlapDiscountValueSerializer :
    JsonContentPolymorphicSerializer<FlapDiscountValue>(FlapDiscountValue::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FlapDiscountValue> =
        with(element.jsonObject["type"]?.jsonPrimitive?.content) {
            when (this) {
                // Matching is exact, so the JSON value must equal the uppercased enum text;
                // lowercase input throws.
                FlapDiscountValueType.RAW_AMOUNT.toString().uppercase(Locale.ROOT) -> FlapDiscountValue.RawAmount.serializer()
                FlapDiscountValueType.PERCENTAGE.toString().uppercase(Locale.ROOT) -> FlapDiscountValue.Percentage.serializer()
                else -> throw IllegalArgumentException("Unable to create $this")
            }
        }
}
