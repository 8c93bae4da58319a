/*
 * Chooses the concrete AppProductSubFeature deserializer by reading the element's featureType
 * field before decoding, so the JSON content alone decides which subclass is built.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppProductSubFeatureSerializer: JsonContentPolymorphicSerializer<AppProductSubFeature>(AppProductSubFeature::class){

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppProductSubFeature> {
        // jsonObject throws if the element is not an object, and jsonPrimitive throws if
        // featureType is an array or object; a missing key gives a null type.
        val type: String? = (element.jsonObject["featureType"])?.jsonPrimitive?.content

        // An unknown or missing type falls to else and throws, e.g. "Other" gives "Unable to
        // create Other" and null gives "Unable to create null".
        return when (type) {
            // the "featureType" value selects the concrete sub feature deserializer
            "Default" -> AppProductSubFeature.Default.serializer()
            "Technical" -> AppProductSubFeature.Technical.serializer()
            "NutritionalAttributeContainer" -> AppProductSubFeature.NutritionalAttributeContainer.serializer()
            "Nutritional" -> AppProductSubFeature.Nutritional.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
