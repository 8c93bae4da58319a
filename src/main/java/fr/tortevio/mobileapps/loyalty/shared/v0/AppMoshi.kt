/*
 * Supplies Moshi adapter factories so that JSON carrying a "STATUS" field decodes into the
 * matching AppLoyaltyResponse subtype: Accepted, Rejected or Unhandled.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public object AppMoshi {
  // Picks the AppLoyaltyResponse subtype from the "STATUS" field
  private val appLoyaltyResponsePolymorphicJsonAdapterFactory: PolymorphicJsonAdapterFactory<AppLoyaltyResponse> =
    PolymorphicJsonAdapterFactory
      .of(AppLoyaltyResponse::class.java, "STATUS")
      .withSubtype(AppLoyaltyResponse.Accepted::class.java, "ACCEPTED")
      .withSubtype(AppLoyaltyResponse.Rejected::class.java, "REJECTED")
      .withSubtype(AppLoyaltyResponse.Unhandled::class.java, "UNHANDLED")

  /**
   * Built lazily on first access. No default subtype is set, so a STATUS value other than the
   * three labels fails decoding.
   */
  public val adapters: List<JsonAdapter.Factory> by lazy {
    listOf(
      appLoyaltyResponsePolymorphicJsonAdapterFactory
    )
  }
}
