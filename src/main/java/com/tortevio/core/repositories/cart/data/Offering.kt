/*
 * Holds actual and maximum quantities with their Context and Prices, and none of these is
 * nullable.
 */
package com.tortevio.core.repositories.cart.data

data class Offering(
    val actualQuantity: Int,
    val context: Context,
    val maxQuantity: Int,
    val prices: Prices
)
