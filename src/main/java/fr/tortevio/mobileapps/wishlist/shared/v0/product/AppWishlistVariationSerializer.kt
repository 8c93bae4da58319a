/*
 * Decodes JSON into the matching AppWishlistVariation subclass by reading the object's type field
 * first, then hands the whole object to that subclass's generated serializer.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppWishlistVariationSerializer : JsonContentPolymorphicSerializer<AppWishlistVariation>(AppWishlistVariation::class) {
    // Picks the concrete serializer from the "type" field, compared case-insensitively.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppWishlistVariation> = when (val type = element.jsonObject["type"]?.jsonPrimitive?.content?.uppercase()) {
        AppWishlistVariation.Color.TYPE -> AppWishlistVariation.Color.serializer()
        AppWishlistVariation.Size.TYPE -> AppWishlistVariation.Size.serializer()
        else -> throw IllegalArgumentException("Unable to create $type")
    }
}
