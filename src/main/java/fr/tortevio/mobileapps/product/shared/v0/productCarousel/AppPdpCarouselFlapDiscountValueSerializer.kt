/*
 * Chooses which discount subtype to decode by reading the "type" string from the raw JSON object,
 * then hands the whole object to that subtype's generated serializer, which also reads "type" back
 * into its field.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

object AppPdpCarouselFlapDiscountValueSerializer :
    JsonContentPolymorphicSerializer<AppPdpCarouselFlapDiscountValue>(AppPdpCarouselFlapDiscountValue::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpCarouselFlapDiscountValue> {
        val elementObject = element.jsonObject
        val type = elementObject["type"]?.jsonPrimitive?.content

        // Comparison is exact against each constant's uppercased toString(), so lowercase text or
        // a missing "type" key (null here) reaches the else branch and throws.
        return when (type) {
            AppCarouselProductFlapDiscountValueType.RAW_AMOUNT.toString().uppercase(Locale.ROOT) -> AppPdpCarouselFlapDiscountValue.RawAmount.serializer()
            AppCarouselProductFlapDiscountValueType.PERCENTAGE.toString()
                .uppercase(Locale.ROOT) -> AppPdpCarouselFlapDiscountValue.Percentage.serializer()

            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
