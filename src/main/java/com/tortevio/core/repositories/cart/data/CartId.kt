/*
 * Wraps a cart's identifier string in its own type.
 */
package com.tortevio.core.repositories.cart.data

data class CartId(val id: String)
