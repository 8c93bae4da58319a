/*
 * Serializable item of a trigger group, naming an offer, a product and a maximum quantity.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpTriggerGroupItem(val offerId: String?, val productId: String?, val maxQuantity: Long?)
