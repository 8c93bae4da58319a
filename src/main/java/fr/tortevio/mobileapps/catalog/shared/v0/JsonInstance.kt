package fr.tortevio.mobileapps.catalog.shared.v0

import kotlinx.serialization.json.Json

/**
 * Json instance with the default values and customizations we use every time we decode/encode JSON.
 */
public object JsonInstance {
  /**
   * The json instance with default customizations we use every time we decode/encode JSON.
   */
  public val default: Json = Json {
    // Extra payload fields are skipped, not rejected.
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    prettyPrint = false
    // Unknown enum values or nulls use property defaults instead of failing.
    coerceInputValues = true
  }
}
