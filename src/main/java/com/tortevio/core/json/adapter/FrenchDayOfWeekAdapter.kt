/*
 * Moshi adapter that converts JSON strings holding a French full weekday name, such as "lundi", to
 * DayOfWeek and back, for values marked with the FrenchDayOfWeek qualifier.
 */
package com.tortevio.core.json.adapter

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Class for serialization logic based on French Day Of Week format
 */
class FrenchDayOfWeekAdapter {
    @FromJson
    @FrenchDayOfWeek
    fun fromJson(input: String): DayOfWeek? {
        // Compares each day's full French name ignoring case, so "LUNDI" gives MONDAY; text that
        // matches no day returns null.
        for (day in DayOfWeek.values()) {
            if (day.getDisplayName(TextStyle.FULL, Locale.FRANCE).equals(input, ignoreCase = true)) {
                return day
            }
        }
        return null
    }

    @ToJson
    fun toJson(@FrenchDayOfWeek value: DayOfWeek?): String? {
        return value?.getDisplayName(TextStyle.FULL, Locale.FRANCE)
    }
}
