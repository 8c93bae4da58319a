/*
 * Holds a min and a max bound; either may be null.
 */
package com.tortevio.android.search.model.dto

data class FilterRangeDTO(
    val min: Float?,
    val max: Float?
)
