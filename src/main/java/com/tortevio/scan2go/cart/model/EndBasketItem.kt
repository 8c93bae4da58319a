/*
 * Holds one basket line's label, quantity and two prices, with both prices kept as strings.
 */
package com.tortevio.scan2go.cart.model

data class EndBasketItem(
    val label: String,
    val price: String,
    val quantity:Int,
    val totalPrice: String
)
