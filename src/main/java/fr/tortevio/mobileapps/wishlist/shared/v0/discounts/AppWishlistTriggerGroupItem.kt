/*
 * Serializable trigger-group entry linking an offer and a product to an optional maximum quantity.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?,
)
