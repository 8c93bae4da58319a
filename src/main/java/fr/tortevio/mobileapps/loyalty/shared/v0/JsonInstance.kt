/*
 * Shared Json setup that skips unknown keys, accepts loose syntax, omits null fields and writes
 * default values.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.json.Json

public object JsonInstance {
  public val default: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    explicitNulls = false
    coerceInputValues = true
  }
}
