/*
 * Picks which discount subclass to decode by reading the JSON object's type field first. The
 * chosen subclass serializer then decodes the whole object, type included, so the field is kept in
 * the result.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public object AppPdpFlapDiscountValueSerializer :
    JsonContentPolymorphicSerializer<AppPdpFlapDiscountValue>(
        AppPdpFlapDiscountValue::class
    ) {

    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<AppPdpFlapDiscountValue> {
        val type = element.jsonObject["type"]
        // Matching is exact and case-sensitive against each constant's uppercased toString. A
        // missing type yields null and reaches the throwing branch.
        return when (type?.jsonPrimitive?.content) {
            FlapDiscountValueType.RAW_AMOUNT.toString().uppercase() ->
                AppPdpFlapDiscountValue.RawAmount.serializer()

            FlapDiscountValueType.PERCENTAGE.toString().uppercase() ->
                AppPdpFlapDiscountValue.Percentage.serializer()

            else ->
                throw IllegalArgumentException("Unable to create ${type?.jsonPrimitive?.content}")
        }
    }

}
