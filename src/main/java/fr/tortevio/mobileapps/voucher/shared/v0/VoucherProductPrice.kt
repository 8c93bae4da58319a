/*
 * Serializable product price where only price is required, and from falls back to false when
 * absent.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class VoucherProductPrice(
  val crossedPrice: Double? = null,
  val price: Double,
  val currency: String? = null,
  val from: Boolean = false,
  val defaultVariantId: String? = null
)
