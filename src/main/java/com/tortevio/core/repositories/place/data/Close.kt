/*
 * Pairs a day string with a time string for a closing point.
 */
package com.tortevio.core.repositories.place.data

data class Close(
    val day: String,
    val time: String
)
