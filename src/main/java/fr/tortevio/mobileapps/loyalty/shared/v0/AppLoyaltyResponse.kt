/*
 * Models a loyalty reply as one of three serializable variants, told apart when serialized by a
 * discriminator equal to each variant's SerialName, which each variant also repeats as its default
 * status alongside an optional reason.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AppLoyaltyResponse {
  /**
   * Defaults to the variant's STATUS constant but accepts any string, so it can differ from the
   * serialized type name.
   */
  abstract val status: String
  abstract val reason: String?

  @Serializable
  @SerialName("ACCEPTED")
  data class Accepted(
    override val status: String = STATUS,
    override val reason: String?
  ) : AppLoyaltyResponse() {
    companion object {
      const val STATUS = "ACCEPTED"
    }
  }

  @Serializable
  @SerialName("REJECTED")
  data class Rejected(
    override val status: String = STATUS,
    override val reason: String?
  ) : AppLoyaltyResponse() {
    companion object {
      const val STATUS = "REJECTED"
    }
  }

  @Serializable
  @SerialName("UNHANDLED")
  data class Unhandled(
    override val status: String = STATUS,
    override val reason: String?
  ) : AppLoyaltyResponse() {
    companion object {
      const val STATUS = "UNHANDLED"
    }
  }
}
