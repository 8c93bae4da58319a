/*
 * Holds a single shared Json configuration.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.json.Json

object JsonInstance {
    val default: Json = Json {
        encodeDefaults = true
        explicitNulls = false
        // Nulls and unknown enum values decode to the property default when one exists.
        coerceInputValues = true
    }
}
