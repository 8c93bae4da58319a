/*
 * Selects how a flap discount value is decoded with kotlinx.serialization, using the same
 * RAW_AMOUNT and PERCENTAGE labels as the package's Moshi factory.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the [FlapDiscountValue] subclass from the "type" field, which must name a
 * [FlapDiscountValueType] constant.
 */
object AppFlapDiscountValueSerializer : JsonContentPolymorphicSerializer<FlapDiscountValue>(FlapDiscountValue::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FlapDiscountValue> {
        // content is compared exactly with the constant names, so a label such as "raw_amount"
        // fails. A missing key gives null and lands in the else branch, which throws.
        return when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            FlapDiscountValueType.RAW_AMOUNT.name -> FlapDiscountValue.RawAmount.serializer()
            FlapDiscountValueType.PERCENTAGE.name -> FlapDiscountValue.Percentage.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
