package com.tortevio.core.repositories.store.data

import com.squareup.moshi.Json
import java.util.Date

/**
 * @property date getting the date for each exceptional openings
 * @property openingHour getting the opening hours for each exceptional openings
 * @property closingHour getting the closing hours for each exceptional openings
 * @property isOpen getting the boolean for each exceptional openings
 */
data class StoreExceptionalOpening(
    override var date: Date?,
    @Json(name = "opening_hour") override var openingHour: String?,
    @Json(name = "closing_hour") override var closingHour: String?,
    @Json(name = "is_open") val isOpen: Boolean
) : OpeningHours()
