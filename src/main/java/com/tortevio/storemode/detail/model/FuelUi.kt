/*
 * Holds one fuel's display data: a label resource, the price text already formatted, and two
 * colour resources.
 */
package com.tortevio.storemode.detail.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class FuelUi(
    @StringRes val textResource: Int,
    val priceFormatted: String,
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int
)
