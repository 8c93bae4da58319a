/*
 * Links a product id to its default prices, either possibly null.
 */
package com.tortevio.android.search.model.dto

data class PriceRangeMinDTO(
    val productId: String?,
    val defaultPrices: DefaultPricesDTO?
)
