package com.tortevio.defiwaaoh.di

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlinx.datetime.DateTimePeriod

/**
 * Reads and writes a challenge duration in ISO-8601 form, such as "P2DT3H".
 */
class DateTimePeriodAdapter {
    @FromJson
    fun fromJson(value: String): DateTimePeriod = DateTimePeriod.parse(value)

    @ToJson
    fun toJson(value: DateTimePeriod): String = value.toString()
}
