/*
 * Shared Json config: defaults always written, null properties omitted, unusable input values
 * coerced to defaults.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.json.Json

internal object JsonInstance {
    val default: Json = Json {
        encodeDefaults = true
        explicitNulls = false
        coerceInputValues = true
    }
}
