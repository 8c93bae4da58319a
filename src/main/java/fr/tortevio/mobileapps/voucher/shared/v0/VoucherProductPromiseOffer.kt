/*
 * Serializable promise offer that requires a type, while deliveryValue may be omitted.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class VoucherProductPromiseOffer(
  val type: PromiseOfferType,
  val deliveryValue: String? = null
)
