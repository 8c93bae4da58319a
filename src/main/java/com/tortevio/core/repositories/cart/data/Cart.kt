/*
 * Models a cart with its items and prices, and gives lookups by product id, optionally paired with
 * an offer id, plus a euro-formatted total.
 */
package com.tortevio.core.repositories.cart.data

data class Cart(
        val createdAt: String,
        val discountFailsoftMode: Boolean,
        val id: String,
        val items: List<Item>,
        val lastModifiedAt: String,
        val prices: Prices,
        val version: Int,
        var revisedItems: List<RevisedItem>? = null
    ) {
    fun alreadyExist(productId: String, offerId: String?): Boolean {
        return items.any { it.productId == productId && it.offerId == offerId }
    }

    fun getItem(productId: String): Item? {
        return items.firstOrNull { it.productId == productId }
    }

    fun getItemId(productId: String): String {
        // Uses first, so it throws NoSuchElementException when no item has this product id.
        return items.first { it.productId == productId }.id
    }

    fun getPrice(): Float {
        // The total is in cents and a null amount counts as zero, so 1999 gives 19.99.
        return ((prices.totalPrice.amount ?: 0) / 100.0).toFloat()
    }

    fun getPriceLabel(): String {
        return "${String.format("%.2f", getPrice())}€"
    }

    fun getProductQuantity(productId: String, offerId: String?): Int {
        return items.firstOrNull { it.productId == productId && it.offerId == offerId }?.desiredQuantity
            ?: 0
    }
}
