/*
 * Current price paired with an optional earlier price.
 */
package com.tortevio.android.search.model.bo

data class DefaultPrice(
    val price: MonetaryAmount,
    val oldPrice: MonetaryAmount?
)
