/*
 * Carries an item's product, offer and desired quantity; id defaults to null.
 */
package com.tortevio.core.repositories.cart.data

data class CartDraftItem(val id: String? = null, val desiredQuantity: Int, val offerId: String?, val productId: String)
