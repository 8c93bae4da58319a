package com.tortevio.android.store.json

import com.tortevio.android.store.model.SpecialSchedule
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.LocalTime

/**
 * Stores a special schedule as its date with its opening and closing times; a day without times
 * is a closed day.
 */
class SpecialScheduleAdapter {

    data class SpecialScheduleJson(val date: LocalDate, val opening: LocalTime?, val closed: LocalTime?)

    @ToJson
    fun toJson(value: SpecialSchedule): SpecialScheduleJson = when (value) {
        is SpecialSchedule.Open -> SpecialScheduleJson(value.date, value.opening, value.closed)
        is SpecialSchedule.Closed -> SpecialScheduleJson(value.date, null, null)
    }

    @FromJson
    fun fromJson(json: SpecialScheduleJson): SpecialSchedule =
        if (json.opening != null && json.closed != null) {
            SpecialSchedule.Open(json.opening, json.closed, json.date)
        } else {
            SpecialSchedule.Closed(json.date)
        }
}
