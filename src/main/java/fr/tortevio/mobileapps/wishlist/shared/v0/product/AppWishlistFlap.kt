/*
 * Serializable flap record whose five string fields all accept null values from JSON.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistFlap(
    val id: String?,
    val label: String?,
    val textColor: String?,
    val url: String?,
    val description: String?,
)
