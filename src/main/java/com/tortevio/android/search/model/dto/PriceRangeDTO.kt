/*
 * Wraps only a minimum-price entry; a null min means none was supplied.
 */
package com.tortevio.android.search.model.dto

data class PriceRangeDTO(
    val min: PriceRangeMinDTO?
)
