/*
 * One bound of a price range, linking a product id to its default prices.
 */
package com.tortevio.android.search.model.bo

data class PriceRangeInterval(
    val productId: String,
    val defaultPrices: DefaultPrice
)
