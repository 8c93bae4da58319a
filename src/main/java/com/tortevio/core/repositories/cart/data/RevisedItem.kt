/*
 * Attaches a string id to an ItemRevised, which carries its Draft and error value.
 */
package com.tortevio.core.repositories.cart.data

data class RevisedItem(
    val id: String,
    val item: ItemRevised
)
