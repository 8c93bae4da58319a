package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.json.Json

public object JsonInstance {
  /**
   * One shared Json instance, so every caller decodes with the same settings.
   */
  public val default: Json = Json {
    g(true)
    f(true)
    e(true)
    d(false)
    c(true)
  }
}
