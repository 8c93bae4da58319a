/*
 * Bundles an open-now flag with lists of Period and Special entries.
 */
package com.tortevio.core.repositories.place.data

data class OpeningSchedule(
    val openNow: Boolean,
    val periods: List<Period>,
    val specials: List<Special>
)
