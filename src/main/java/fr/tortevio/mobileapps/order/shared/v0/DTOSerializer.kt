package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Serialization/Deserialization of DTOs with a lenient [Json] instance.
 */
class DTOSerializer<T> {
    /**
     * Extra server fields are skipped, so they don't make decoding fail.
     */
    val dtoSerializer: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Deserializes [json] string into a [T] instance.
     */
    inline fun <reified T> fromJsonWithSerializer(json: String): T {
        // The serializer is resolved from the reified T at the call site, so T must be
        // serializable or this throws.
        return dtoSerializer.decodeFromString(dtoSerializer.serializersModule.serializer(), json)
    }

    /**
     * Serializes [T] instance to a JSON string.
     */
    inline fun <reified T> toJsonWithSerializer(dto: T): String {
        return dtoSerializer.encodeToString(dtoSerializer.serializersModule.serializer(), dto)
    }
}
