/*
 * Wraps an optional price given as a MonetaryAmountDTO.
 */
package com.tortevio.android.search.model.dto

data class DefaultPricesDTO (
    val price: MonetaryAmountDTO?
)
