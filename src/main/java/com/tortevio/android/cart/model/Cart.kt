/*
 * Holds a cart's items and total price and answers lookups by product id, optionally narrowed by
 * offer id, each by a linear scan over items.
 */
package com.tortevio.android.cart.model

import com.tortevio.core.repositories.cart.data.RevisedItem

data class Cart (
    val discountFailsoftMode: Boolean?,
    val id: String,
    val items: List<CartItem>,
    val prices: Prices,
    @Transient
    val revisedItems: List<RevisedItem>? = emptyList()
) {
    fun getItems(productId: String) : List<CartItem> {
        return items.filter { it.productId == productId }
    }

    fun alreadyExist(productId: String, offerId: String?) : Boolean {
        // A null offerId matches only items whose offerId is also null.
        return items.any { it.productId == productId && it.offerId == offerId }
    }

    fun getItem(productId: String, offerId: String) : CartItem? {
        return items.firstOrNull { it.productId == productId && it.offerId == offerId }
    }

    fun getItemId(productId: String): String {
        // Throws NoSuchElementException when no item has this productId, and returns the first
        // match when several do.
        return items.first { it.productId == productId }.id
    }

    // The total amount is stored in cents.
    fun getPrice(): Double {
        // A null amount counts as 0, so 1999 gives 19.99.
        return (prices.totalPrice.amount ?: 0) / 100.0
    }

    fun getPriceLabel(): String {
        // String.format uses the default locale, so 19.99 may render as "19,99€" rather than
        // "19.99€".
        return String.format("%.2f", getPrice()) + "€"
    }

    fun getProductQuantity(productId: String, offerId: String): Int {
        return getItem(productId, offerId)?.desiredQuantity ?: 0
    }

    fun getSumOfQuantity(productId: String): Int {
        return getItems(productId).sumOf { it.desiredQuantity }
    }
}
