/*
 * Picks the concrete AppProductFeature serializer from a JSON object's featureType field, before
 * the rest of that object is decoded.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppProductFeatureSerializer : JsonContentPolymorphicSerializer<AppProductFeature>(
        AppProductFeature::class) {


    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out AppProductFeature> {
        // jsonObject throws if the element is not a JSON object, and a missing featureType key
        // yields null here.
        val featureType = element.jsonObject["featureType"]?.jsonPrimitive?.content
        // For example, "Nutritional" selects Nutritional.serializer(), while an unknown or absent
        // featureType throws IllegalArgumentException.
        return when(featureType) {
            AppProductFeature.Default.TYPE -> AppProductFeature.Default.serializer()
            AppProductFeature.Nutritional.TYPE -> AppProductFeature.Nutritional.serializer()
            else -> throw IllegalArgumentException("Unable to create $featureType")
        }
    }
}
