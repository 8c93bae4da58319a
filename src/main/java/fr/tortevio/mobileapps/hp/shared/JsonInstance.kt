/*
 * Shared Json setup that skips unknown keys and always writes default values.
 */
package fr.tortevio.mobileapps.hp.shared

import kotlinx.serialization.json.Json

object JsonInstance {
    val default = Json {
        ignoreUnknownKeys = true
        isLenient = false
        encodeDefaults = true
    }
}
