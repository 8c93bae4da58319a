/*
 * Pairs a product id and an optional id with a desired quantity.
 */
package com.tortevio.core.repositories.wishlist.data

data class UpdateQuantityRequest(
        private val id:String?= null,
        private val desiredQuantity:Long,
        private val productId:String
)
