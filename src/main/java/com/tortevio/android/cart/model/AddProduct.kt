package com.tortevio.android.cart.model

/**
 * One line posted to the cart: the product, the seller offer and the wanted quantity.
 * Used as a map key to follow pending requests, so it stays a data class.
 */
data class AddProduct(
    val productId: String,
    val offerId: String,
    val quantity: Int
)
