/*
 * Chooses which FlapDiscountValue subtype serializer decodes a JSON object by reading its "type"
 * field first, so one field can hold either a raw amount or a percentage discount.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import java.util.Locale
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppFlapDiscountValueSerializer : JsonContentPolymorphicSerializer<FlapDiscountValue>(
    FlapDiscountValue::class,
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FlapDiscountValue> {
        // A missing "type" key gives null, which matches no branch and throws; jsonObject and
        // jsonPrimitive also throw if the element or the field has another JSON shape.
        val typeDiscount = element.jsonObject["type"]?.let {
            it.jsonPrimitive.content
        }

        // The JSON value must equal the upper-cased enum string exactly.
        return when (typeDiscount) {
            FlapDiscountValueType.RAW_AMOUNT.toString().uppercase(Locale.ROOT) -> {
                FlapDiscountValue.RawAmount.serializer()
            }
            FlapDiscountValueType.PERCENTAGE.toString().uppercase(Locale.ROOT) -> {
                FlapDiscountValue.Percentage.serializer()
            }
            else -> {
                throw IllegalArgumentException("Unable to create $typeDiscount")
            }
        }
    }
}
