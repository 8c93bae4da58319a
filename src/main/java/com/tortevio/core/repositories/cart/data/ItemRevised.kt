/*
 * Pairs a Draft with an integer error value that nothing here interprets.
 */
package com.tortevio.core.repositories.cart.data

data class ItemRevised(
    val draft: Draft,
    val error: Int
)
