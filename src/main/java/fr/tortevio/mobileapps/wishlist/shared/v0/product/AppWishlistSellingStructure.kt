/*
 * Carries an optional id and name; either may be null after decoding.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistSellingStructure(
    val id: String?,
    val name: String?,
)
