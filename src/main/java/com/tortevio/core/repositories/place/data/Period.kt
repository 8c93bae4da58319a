/*
 * Pairs a Close with an Open to describe one opening period.
 */
package com.tortevio.core.repositories.place.data

data class Period(
    val close: Close,
    val open: Open
)
