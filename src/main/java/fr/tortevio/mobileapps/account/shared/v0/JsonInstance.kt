/*
 * Shared Json setup that writes default values, omits null fields, and turns invalid enum or null
 * input into defaults.
 */
package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.serialization.json.Json

object JsonInstance {

    val default = Json {
        encodeDefaults = true
        explicitNulls = false
        coerceInputValues = true
    }
}
