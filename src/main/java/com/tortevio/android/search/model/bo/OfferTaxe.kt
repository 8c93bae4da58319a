/*
 * Immutable tax entry that pairs an id with a monetary value and a rate.
 */
package com.tortevio.android.search.model.bo

data class OfferTaxe(
    val id: String,
    val value: MonetaryAmount,
    val rate: Float
)
