/*
 * Decodes AppOrderProductRating JSON into one of three subtypes by reading the object's type field
 * before delegating.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object RatingSerializer : JsonContentPolymorphicSerializer<AppOrderProductRating>(AppOrderProductRating::class) {
    /**
     * Takes the type field's primitive content; a missing field yields null, which like any
     * unlisted value throws IllegalArgumentException, and a non-object element fails earlier in
     * jsonObject.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppOrderProductRating> = when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
        "NOT_REVIEWED" -> AppOrderProductRating.NotReviewed.serializer()
        "REVIEWED" -> AppOrderProductRating.Reviewed.serializer()
        "DO_NOT_REVIEW" -> AppOrderProductRating.DoNotReview.serializer()
        else -> throw IllegalArgumentException("Unable to create $type")
    }
}
