/*
 * Picks the decoder for an AppPlpFlapDiscountValue JSON object by reading its "type" field,
 * sending the two AppPlpFlapDiscountValueType names to RawAmount or Percentage.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPlpFlapDiscountValueSerializer :
    JsonContentPolymorphicSerializer<AppPlpFlapDiscountValue>(
        AppPlpFlapDiscountValue::class
    ) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPlpFlapDiscountValue> {
            // A missing "type" key gives null, which falls to else and throws "Unable to create
            // null"; a non-object element fails earlier, at jsonObject.
            return when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
                // The enum's toString is its name, already upper case, so only the exact text
                // "RAW_AMOUNT" matches; "raw_amount" throws.
                AppPlpFlapDiscountValueType.RAW_AMOUNT.toString()
                    .uppercase() -> AppPlpFlapDiscountValue.RawAmount.serializer()
                AppPlpFlapDiscountValueType.PERCENTAGE.toString()
                    .uppercase() -> AppPlpFlapDiscountValue.Percentage.serializer()
                else -> throw IllegalArgumentException("Unable to create $type")
            }
        }
    }
