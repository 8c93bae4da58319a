/*
 * Bundles a Cart together with a list of RevisedItem entries.
 */
package com.tortevio.core.repositories.cart.data

data class CartResponse(
    val revisedItems: List<RevisedItem>,
    val cart: Cart
)
