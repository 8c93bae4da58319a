package com.tortevio.android.cart.model

import com.tortevio.core.data.Amount

/**
 * Cart.getPrice reads totalPrice.amount as cents, treating null as zero.
 */
data class Prices (
    val totalPrice: Amount
)
