/*
 * Decodes a FlapDiscountValue in two steps: it first reads the raw JSON tree, then hands the whole
 * element to the RawAmount or Percentage serializer chosen by the type string.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Picks the discount value serializer from the upper-cased "type" field of the JSON object.
object AppFlapDiscountValueSerializer : JsonContentPolymorphicSerializer<FlapDiscountValue>(FlapDiscountValue::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FlapDiscountValue> {
        // jsonObject throws if the element is not an object; a missing "type" key, or a JSON null
        // value, leads to the else branch.
        val type = element
            .jsonObject["type"]
            ?.jsonPrimitive
            ?.content
        return when (type) {
            // The match is exact and case-sensitive against the upper-cased enum string, so
            // lower-case type values throw rather than match.
            FlapDiscountValueType.RAW_AMOUNT.toString().uppercase() -> FlapDiscountValue.RawAmount.serializer()
            FlapDiscountValueType.PERCENTAGE.toString().uppercase() -> FlapDiscountValue.Percentage.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
