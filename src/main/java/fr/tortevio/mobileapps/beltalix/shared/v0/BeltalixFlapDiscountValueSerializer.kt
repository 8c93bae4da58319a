/*
 * Decodes JSON into the matching discount subtype by reading the object's type field first, then
 * handing the whole object to that subtype's generated serializer.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

object BeltalixFlapDiscountValueSerializer :
    JsonContentPolymorphicSerializer<BeltalixFlapDiscountValue>(BeltalixFlapDiscountValue::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BeltalixFlapDiscountValue> {
        // A missing key yields null and falls to the else branch, while a non-object element
        // throws from jsonObject.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        return when (type) {
            // Matching uses each constant's toString upper-cased with Locale.ROOT, so the JSON
            // value must be in that exact upper-case form.
            FlapDiscountValueType.RAW_AMOUNT.toString()
                .uppercase(Locale.ROOT) -> BeltalixFlapDiscountValue.RawAmount.serializer()

            FlapDiscountValueType.PERCENTAGE.toString()
                .uppercase(Locale.ROOT) -> BeltalixFlapDiscountValue.Percentage.serializer()

            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
