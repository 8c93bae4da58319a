/*
 * Pairs a numeric distance value with its unit string, kept as given.
 */
package com.tortevio.core.repositories.place.data

data class Distance(
    val unit: String,
    val value: Double
)
