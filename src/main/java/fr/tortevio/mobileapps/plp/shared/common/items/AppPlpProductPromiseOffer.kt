/*
 * Serializable promise offer: a required PromiseOfferType plus an optional delivery value.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpProductPromiseOffer(
  val type: PromiseOfferType,
  val deliveryValue: String? = null
)
