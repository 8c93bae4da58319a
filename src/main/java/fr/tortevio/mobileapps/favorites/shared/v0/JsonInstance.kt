/*
 * Shared kotlinx Json setup that skips unknown keys, accepts lenient syntax and coerces invalid
 * values to defaults.
 */
package fr.tortevio.mobileapps.favorites.shared.v0

import kotlinx.serialization.json.Json

public object JsonInstance {

    val default = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
        explicitNulls = false
        coerceInputValues = true
    }

}
