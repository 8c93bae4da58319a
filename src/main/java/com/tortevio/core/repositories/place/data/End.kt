package com.tortevio.core.repositories.place.data

/**
 * Day and time stay raw strings, like [Start]; nothing here parses or validates their format.
 */
data class End(
    val day: String,
    val time: String
)
