package com.tortevio.core.repositories.store.data

import com.squareup.moshi.Json
import java.util.Date

/**
 * @property day getting the day for each store opening hours
 * @property openingHour getting the opening hours for each store opening hours
 * @property closingHour getting the ending hours for each store opening hours
 * @property date getting the date for each store opening hours
 */
data class StoreOpeningHours(
    var day: String?,
    @Json(name = "opening_hour") override var openingHour: String?,
    @Json(name = "closing_hour") override var closingHour: String?,
    @Json(name = "date") override var date: Date? = Date()
) : OpeningHours()
