/*
 * Pairs a start and an end with a flag telling whether that span is open.
 */
package com.tortevio.core.repositories.place.data

data class Special(
    val end: End,
    val open: Boolean,
    val start: Start
)
