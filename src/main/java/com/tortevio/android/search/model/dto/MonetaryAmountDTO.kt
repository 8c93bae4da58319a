/*
 * Pairs an Int amount with a currency string; either may be null.
 */
package com.tortevio.android.search.model.dto

data class MonetaryAmountDTO (
    val amount: Int?,
    val currency: String?
)
