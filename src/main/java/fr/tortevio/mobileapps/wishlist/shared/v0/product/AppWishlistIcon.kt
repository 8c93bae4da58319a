/*
 * Serializable icon record whose three string fields are non-null and required when decoding.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistIcon(
    val title: String,
    val pictoName: String,
    val url: String,
)
