/*
 * Picks which concrete discount-value serializer decodes a JSON object by reading its "type" field
 * before any other field is parsed. Only the RawAmount and Percentage subtypes can be reached, and
 * any other value fails.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppFlapDiscountValueSerializer : JsonContentPolymorphicSerializer<AppCarouselProductFlapDiscountValue>(
    AppCarouselProductFlapDiscountValue::class
) {
    @ExperimentalStdlibApi
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppCarouselProductFlapDiscountValue> {
        // The "type" value must equal the uppercased string form of an enum constant. A non-object
        // element makes jsonObject throw. An absent "type" gives null, which matches no branch and
        // reaches the exception, whose message then shows "null".
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            AppCarouselProductFlapDiscountValueType.RAW_AMOUNT.toString()
                .uppercase() -> AppCarouselProductFlapDiscountValue.RawAmount.serializer()
            AppCarouselProductFlapDiscountValueType.PERCENTAGE.toString()
                .uppercase() -> AppCarouselProductFlapDiscountValue.Percentage.serializer()
            else -> throw IllegalArgumentException("Unable to create ${element.jsonObject["type"]?.jsonPrimitive?.content}")
        }
    }
}
