/*
 * Element of AppTriggerGroup.items; its nullable fields have no defaults, so with default kotlinx
 * settings each key must be present when decoding.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?,
)
