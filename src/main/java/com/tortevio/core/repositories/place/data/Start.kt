/*
 * Start of a span, given as a day and a time, both kept as raw strings.
 */
package com.tortevio.core.repositories.place.data

data class Start(
    val day: String,
    val time: String
)
