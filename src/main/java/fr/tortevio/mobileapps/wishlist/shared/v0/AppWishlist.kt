/*
 * Summary of one wishlist, encodable with kotlinx.serialization.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0

import kotlinx.serialization.Serializable

/**
 * alreadyInWishlist is nullable, unlike the other fields.
 */
@Serializable
data class AppWishlist(
    val id: String,
    val lastModifiedAt: String,
    val name: String,
    val numberOfProducts: Int,
    val productImages: List<String>,
    val alreadyInWishlist: Boolean?
)
