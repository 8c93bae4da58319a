/*
 * Pairs a source id string with a refresh flag that defaults to true.
 */
package com.tortevio.core.repositories.cart.data

data class CartMergeBody(
    val mergeSourceId: String,
    val refresh: Boolean = true
)
