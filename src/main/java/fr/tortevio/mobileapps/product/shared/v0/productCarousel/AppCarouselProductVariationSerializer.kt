/*
 * Picks a concrete deserializer for two variation hierarchies by reading each JSON object's "type"
 * field, uppercasing it, and mapping it to the Size or Color subtype serializer, which then
 * decodes the whole object. Any other type value stops decoding with IllegalArgumentException.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppCarouselProductVariationSerializer : JsonContentPolymorphicSerializer<AppPdpCarouselVariation>(
        AppPdpCarouselVariation::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpCarouselVariation> {
        // Uppercasing makes the match case-insensitive, so "color" and "Color" both select Color.
        // A missing key or a JSON null gives null, which falls to the else branch and throws
        // "Unable to create null".
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull?.uppercase()
        return when (type) {
            "SIZE" -> AppPdpCarouselVariation.Size.serializer()
            "COLOR" -> AppPdpCarouselVariation.Color.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}

/**
 * The same choice for [AppCarouselProductVariation], whose subtypes AppCarouselProductVariationSerializer (for AppPdpCarouselVariation) does not give.
 */
object AppCarouselVariationSerializer : JsonContentPolymorphicSerializer<AppCarouselProductVariation>(
        AppCarouselProductVariation::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppCarouselProductVariation> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull?.uppercase()
        return when (type) {
            // The uppercased value is compared with each subtype's TYPE constant, so those
            // constants decide which spellings match.
            AppCarouselProductVariation.Size.TYPE -> AppCarouselProductVariation.Size.serializer()
            AppCarouselProductVariation.Color.TYPE -> AppCarouselProductVariation.Color.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
