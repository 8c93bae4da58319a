/*
 * Chooses which AppPdpRating subclass decodes a JSON object by its exact "type" string: REVIEWED,
 * NOT_REVIEWED or DO_NOT_REVIEW.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object RatingSerializer : JsonContentPolymorphicSerializer<AppPdpRating>(AppPdpRating::class) {

    /**
     * Unlike the variation serializers, the value is not upper-cased, so "reviewed" is rejected. A
     * missing key gives null and throws "Unable to create null".
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppPdpRating> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "REVIEWED" -> AppPdpRating.Reviewed.serializer()
            "NOT_REVIEWED" -> AppPdpRating.NotReviewed.serializer()
            "DO_NOT_REVIEW" -> AppPdpRating.DoNotReview.serializer()

            else -> throw IllegalArgumentException("Unable to create $type")
        }
}
