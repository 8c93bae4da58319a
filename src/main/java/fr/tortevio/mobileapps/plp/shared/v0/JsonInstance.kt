/*
 * Shared Json configuration that ignores unknown keys, omits null values and always writes
 * defaults.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.json.Json

public object JsonInstance {
    public val default: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
    }
}
