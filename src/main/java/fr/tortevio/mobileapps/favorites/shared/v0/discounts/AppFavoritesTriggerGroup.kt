/*
 * Serializable trigger group pairing thresholds, a mix policy and a trigger kind with its items;
 * every field has a default, so decoding tolerates missing keys.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoritesTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppFavoritesTriggerType? = null,
    val items: List<AppFavoritesTriggerGroupItem>? = null
)
