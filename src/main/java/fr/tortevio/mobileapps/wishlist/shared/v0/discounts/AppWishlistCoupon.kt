/*
 * A serializable coupon pairing a required numeric id with its discount label, held by
 * AppWishlistAreaDiscountsContainer.couponDiscount.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppWishlistCoupon(val couponId: Int, val discountLabel: String)
