/*
 * Serializable tracking data whose missing offerIds decode as an empty list and type as DEFAULT.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoriteTracking(
    val offerIds: List<String> = emptyList(),
    val type: FavoriteTrackingType = FavoriteTrackingType.DEFAULT,
)
