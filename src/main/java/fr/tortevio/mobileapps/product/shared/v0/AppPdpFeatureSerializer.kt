/*
 * Chooses which AppPdpFeature subclass kotlinx.serialization decodes. It reads the object's
 * "featureType" key before any field is bound and compares it exactly with the TYPE constants of
 * Default and Nutritional.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPdpFeatureSerializer : JsonContentPolymorphicSerializer<AppPdpFeature>(AppPdpFeature::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpFeature> {
        // A missing key gives null, which matches no branch and throws like any unknown label. A
        // non-object element already throws in jsonObject.
        val featureType = element.jsonObject["featureType"]?.jsonPrimitive?.content
        return when (featureType) {
            AppPdpFeature.Default.TYPE -> AppPdpFeature.Default.serializer()
            AppPdpFeature.Nutritional.TYPE -> AppPdpFeature.Nutritional.serializer()
            else -> throw IllegalArgumentException("Unable to create $featureType")
        }
    }
}
