/*
 * One line of a cart: a product with an optional offer, its desired quantity, and its version and
 * timestamps kept as strings.
 */
package com.tortevio.android.cart.model

import com.tortevio.core.repositories.cart.data.Offering

data class CartItem(
    val createdAt: String?,
    val desiredQuantity: Int,
    val desiredType: String?,
    val id: String,
    val lastModifiedAt: String,
    val offerId: String?,
    val offering: Offering?,
    val productId: String,
    val version: Int
)
