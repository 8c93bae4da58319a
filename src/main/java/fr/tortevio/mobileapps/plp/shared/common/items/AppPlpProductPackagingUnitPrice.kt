/*
 * Serializable per-unit price of a product's packaging, where every field is nullable and defaults
 * to null when absent.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpProductPackagingUnitPrice(
  val price: Double? = null,
  val unit: String? = null,
  val currency: String? = null,
)
