/*
 * Pairs a nullable Float value with a nullable unit string; either one may be absent on its own.
 */
package com.tortevio.android.search.model.dto

data class QuantitativeValueDTO(
    val value: Float?,
    val unit: String?
)
