/*
 * Serializable flap data whose five string fields, including text color and url, may each be null.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoriteFlap(
    val id: String?,
    val label: String?,
    val textColor: String?,
    val url: String?,
    val description: String?
)
