/*
 * Serializable per-unit price in which every field is optional and defaults to null.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class VoucherProductPackagingUnitPrice(
  val price: Double? = null,
  val unit: String? = null,
  val currency: String? = null
)
