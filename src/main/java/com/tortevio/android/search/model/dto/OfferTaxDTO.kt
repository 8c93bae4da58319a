/*
 * Pairs a tax id with its monetary value and float rate; all nullable.
 */
package com.tortevio.android.search.model.dto

data class OfferTaxDTO(
    val id: String?,
    val value: MonetaryAmountDTO?,
    val rate: Float?
)
