/*
 * Immutable value naming one product, seller and offer, plus a quantity.
 */
package com.tortevio.product.detail.model.delivery

data class DeliveryMethodBodyItem(
    val productId: String,
    val sellerId: String,
    val offerId: String,
    val quantity: Int
)
