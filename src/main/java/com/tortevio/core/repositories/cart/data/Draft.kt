/*
 * Holds a desired integer quantity together with offer and product id strings.
 */
package com.tortevio.core.repositories.cart.data

data class Draft(
    val desiredQuantity: Int,
    val offerId: String,
    val productId: String
)
