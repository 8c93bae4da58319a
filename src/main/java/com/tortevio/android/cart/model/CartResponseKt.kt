/*
 * Turns a CartResponse into a Cart, using the nested cart when present and otherwise building one
 * from top-level fields.
 */
@file:JvmName("CartResponseKt")

package com.tortevio.android.cart.model

import app.util.AppException

@Throws(AppException::class)
fun CartResponse.toCart(): Cart {
    // A nested cart takes the response's revised items, or an empty list if null; otherwise each
    // missing required field throws AppException.
    return cart?.copy(
        revisedItems = this.revisedItems ?: emptyList()
    ) ?: Cart(
        revisedItems = this.revisedItems,
        discountFailsoftMode = this.discountFailsoftMode ?: throw AppException("failed to map [discountFailsoftMode]"),
        id = this.id ?: throw AppException("failed to map [id]"),
        prices = this.prices ?: throw AppException("failed to map [prices]"),
        items = this.items ?: throw AppException("failed to map [items]")
    )
}
