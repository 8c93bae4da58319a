/*
 * Serializable entry of a trigger group, naming an offer, product and maximum quantity, all
 * nullable.
 */
package fr.tortevio.mobileapps.plp.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?,
)
