/*
 * Chooses the BeltalixVariation subclass serializer from each JSON object's "type" field, letting
 * kotlinx.serialization decode the sealed class from its content alone.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import java.util.Locale
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BeltalixVariationSerializer: JsonContentPolymorphicSerializer<BeltalixVariation>(
    BeltalixVariation::class
) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BeltalixVariation> {


        // Matching ignores case through ROOT-locale uppercasing, so "size" selects Size; a missing
        // or unrecognised type throws, with the message showing null when absent.
        return when (
            val type: String? = element.jsonObject["type"]?.jsonPrimitive?.content?.uppercase(
                Locale.ROOT
            )
        ) {
            "COLOR" -> BeltalixVariation.Color.serializer()
            "SIZE" -> BeltalixVariation.Size.serializer()
            else -> throw IllegalArgumentException("Unable to create $type")
        }

    }

}
