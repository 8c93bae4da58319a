/*
 * Serializable price per packaging unit; every field is optional, so a missing key decodes to
 * null.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistProductPackagingUnitPrice(
    val price: Double?=null,
    val unit: String?=null,
    val currency:String?=null
)
