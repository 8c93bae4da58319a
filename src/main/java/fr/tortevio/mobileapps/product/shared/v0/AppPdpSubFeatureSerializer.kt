/*
 * Picks which AppPdpSubFeature subtype decodes a JSON object by reading its featureType string, so
 * one polymorphic field can carry any of four shapes.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPdpSubFeatureSerializer : JsonContentPolymorphicSerializer<AppPdpSubFeature>(AppPdpSubFeature::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpSubFeature> {
        // Throws if the element is not a JSON object or featureType is not a primitive; a missing
        // key yields null instead.
        val type = element.jsonObject["featureType"]?.jsonPrimitive?.content
        return when (type) {
            "Default" -> AppPdpSubFeature.Default.serializer()
            "Technical" -> AppPdpSubFeature.Technical.serializer()
            "NutritionalAttributeContainer" -> AppPdpSubFeature.NutritionalAttributeContainer.serializer()
            "Nutritional" -> AppPdpSubFeature.Nutritional.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
