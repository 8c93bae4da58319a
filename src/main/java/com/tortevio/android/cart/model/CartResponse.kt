/*
 * Response shape for cart calls, which may carry a nested cart, the cart's fields at top level, or
 * both, every one nullable.
 */
package com.tortevio.android.cart.model

import com.tortevio.core.repositories.cart.data.RevisedItem

data class CartResponse(
    val revisedItems: List<RevisedItem>?,
    val cart: Cart?,
    val discountFailsoftMode: Boolean?,
    val id: String?,
    val items: List<CartItem>?,
    val prices: Prices?,
)
