/*
 * Serializable value holding a coupon's integer id and its discount label text, with generated
 * equals, hashCode and copy.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppFavoritesCoupon (
    val couponId: Int,
    val discountLabel: String,
)
