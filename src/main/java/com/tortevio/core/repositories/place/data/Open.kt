/*
 * Pairs a day string with a time string for an opening point.
 */
package com.tortevio.core.repositories.place.data

data class Open(
    val day: String,
    val time: String
)
