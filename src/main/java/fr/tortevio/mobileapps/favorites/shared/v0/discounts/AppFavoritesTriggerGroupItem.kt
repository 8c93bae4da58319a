/*
 * Serializable trigger group entry whose nullable fields have no defaults, so callers must pass
 * each.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoritesTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?
)
