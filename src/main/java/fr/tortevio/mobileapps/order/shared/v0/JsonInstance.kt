/*
 * Shared Json settings that drop unknown keys, coerce bad input values and encode defaults.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.json.Json

object JsonInstance {
  val default = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    prettyPrint = false
    coerceInputValues = true
  }
}
