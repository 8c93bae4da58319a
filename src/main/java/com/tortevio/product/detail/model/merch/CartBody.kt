/*
 * Holds one optional id that defaults to null when omitted.
 */
package com.tortevio.product.detail.model.merch

data class CartBody(
    val id: String? = null
)
