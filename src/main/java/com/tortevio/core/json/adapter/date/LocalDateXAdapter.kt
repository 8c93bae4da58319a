/*
 * Moshi adapter that maps ISO calendar-date text to kotlinx LocalDate and writes it back with
 * toString; text it cannot parse is logged and read as null instead of throwing.
 */
package com.tortevio.core.json.adapter.date

import kotlinx.datetime.LocalDate
import android.util.Log
import app.util.logTag
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Class for serialization logic based on the format "yyyy-MM-dd"
 */
class LocalDateXAdapter {
    @FromJson
    fun fromJson(date: String): LocalDate? = try {
        LocalDate.parse(date)
    } catch (e: Exception) {
        Log.e(this.logTag, "An error occured", e)
        null
    }

    @ToJson
    fun toJson(value: LocalDate?): String? = value?.toString()

    companion object
}
