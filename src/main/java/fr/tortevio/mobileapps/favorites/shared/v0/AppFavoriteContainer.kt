/*
 * Serializable wrapper that holds the favorite products as a single list named items.
 */
package fr.tortevio.mobileapps.favorites.shared.v0

import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProduct
import kotlinx.serialization.Serializable

@Serializable
class AppFavoriteContainer(
    val items: List<AppFavoriteProduct>
)
