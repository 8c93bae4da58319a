/*
 * One item line: product, seller and offer identifiers with a quantity.
 */
package com.tortevio.core.repositories.delivery.data

data class DeliveryMethodBodyItem(
    val productId: String,
    val sellerId: String,
    val offerId: String,
    val quantity: Int
)
