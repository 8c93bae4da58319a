/*
 * Serializable product price where only price is required for decoding; the other fields fall back
 * to null or false.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpProductPrice(
  val crossedPrice: Double? = null,
  val price: Double,
  val currency: String? = null,
  val from: Boolean = false,
  val defaultVariantId: String? = null
)
