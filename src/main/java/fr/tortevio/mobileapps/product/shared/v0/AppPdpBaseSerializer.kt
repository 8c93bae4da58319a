/*
 * Picks a concrete BasePdp class for a JSON object by reading its "type" field before any other
 * field is decoded. Articles, bundles and products get their own serializer, and any other value
 * stops decoding with an exception.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppPdpBaseSerializer :
    JsonContentPolymorphicSerializer<BasePdp>(BasePdp::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BasePdp> {
        // When the "type" key is missing, type is null and falls to the else branch.
        return when(val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "ARTICLE" -> AppPdpArticle.serializer()
            "VARIANT","PRODUCT", -> AppPdpProduct.serializer()
            "BUNDLE" -> AppPdpBundle.serializer()
            else -> {
                // A missing key gives the message "Unable to create null".
                throw IllegalArgumentException("Unable to create $type")
            }
        }
    }
}
