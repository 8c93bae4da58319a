/*
 * Chooses which AppLoyaltyResponse subtype decodes a JSON object by looking at its status field
 * first, then hands the whole object to that subtype's serializer.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public object AppLoyaltyResponseSerializer : JsonContentPolymorphicSerializer<AppLoyaltyResponse>(
    AppLoyaltyResponse::class,
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AppLoyaltyResponse> {
        // A missing status key gives null here, jsonObject throws if the element is not an object,
        // and a nested object or array under status makes jsonPrimitive throw.
        val discriminator = element.jsonObject["status"]?.jsonPrimitive?.content
        // Matching is exact and case-sensitive, so "accepted", a missing status or any unknown
        // value decodes as Unhandled instead of failing.
        return when (discriminator) {
            "ACCEPTED" -> AppLoyaltyResponse.Accepted.serializer()
            "REJECTED" -> AppLoyaltyResponse.Rejected.serializer()
            else -> AppLoyaltyResponse.Unhandled.serializer()
        }
    }
}
