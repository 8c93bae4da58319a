/*
 * Shared Json settings: lenient parsing, but unknown keys make decoding fail.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.json.Json

object JsonInstance {
    val default = Json {
        isLenient = true
        ignoreUnknownKeys = false
        // Writes fields that still hold their defaults, such as each discount's type.
        encodeDefaults = true
    }
}
