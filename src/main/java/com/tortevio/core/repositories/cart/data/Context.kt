/*
 * Pairs a delivery channel string with a Seller, and neither may be null.
 */
package com.tortevio.core.repositories.cart.data

data class Context(
    val deliveryChannel: String,
    val seller: Seller
)
