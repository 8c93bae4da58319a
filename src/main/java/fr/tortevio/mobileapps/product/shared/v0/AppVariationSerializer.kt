/*
 * Decides, from the "type" field of a JSON object, which subclass serializer decodes a variation:
 * one object does this for AppPdpVariation, the other for AppVariation. Both upper-case the value
 * before matching, and any other value throws IllegalArgumentException.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppVariationSerializer :
    JsonContentPolymorphicSerializer<AppPdpVariation>(AppPdpVariation::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpVariation> {
        // A missing "type" key yields null and reaches the else branch; "size" becomes "SIZE" and
        // picks Size.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content?.uppercase()
        return when (type) {
            "COLOR" -> AppPdpVariation.Color.serializer()
            "SIZE" -> AppPdpVariation.Size.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}

/**
 * The same choice for [AppVariation], whose subtypes AppVariationSerializer (for AppPdpVariation) does not give.
 */
object AppArticleVariationSerializer :
    JsonContentPolymorphicSerializer<AppVariation>(AppVariation::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppVariation> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content?.uppercase()
        return when (type) {
            // The TYPE constants are compared with the upper-cased value, so they match only if
            // written in upper case.
            AppVariation.Color.TYPE -> AppVariation.Color.serializer()
            AppVariation.Size.TYPE -> AppVariation.Size.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }
    }
}
