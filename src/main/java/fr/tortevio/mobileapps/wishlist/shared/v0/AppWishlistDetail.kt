/*
 * Serializable full view of one wishlist, listing its products instead of a count and images.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0

import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProduct
import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistDetail(
    val id: String,
    val lastModifiedAt: String,
    val name: String,
    val products: List<AppWishlistProduct>
)
