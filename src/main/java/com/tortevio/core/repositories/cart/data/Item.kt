/*
 * Holds ids, string timestamps, desired quantity and version; offering is nullable, so callers
 * must check it.
 */
package com.tortevio.core.repositories.cart.data

data class Item(
    val createdAt: String,
    val desiredQuantity: Int,
    val id: String,
    val lastModifiedAt: String,
    val offerId: String,
    val offering: Offering?,
    val productId: String,
    val version: Int
)
