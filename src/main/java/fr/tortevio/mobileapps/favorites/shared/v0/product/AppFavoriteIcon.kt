/*
 * Serializable icon data whose title, pictoName and url are all non-null strings with no defaults.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoriteIcon(
    val title: String,
    val pictoName: String,
    val url: String
)
