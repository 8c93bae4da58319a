/*
 * Price range with a required lower bound and an optional upper bound.
 */
package com.tortevio.android.search.model.bo

data class PriceRange(
    val min: PriceRangeInterval,
    val max: PriceRangeInterval?
)
