/*
 * Converts between JSON date strings in year-month-day form and Date values for Moshi. Both
 * directions share one SimpleDateFormat and lock on it, and unparseable input gives null rather
 * than an exception.
 */
package com.tortevio.core.repositories.store

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StoreDateAdapter : JsonAdapter<Date>() {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        return try {
            // SimpleDateFormat keeps mutable state while parsing and formatting, so the lock keeps
            // concurrent calls on one adapter from interfering.
            synchronized(dateFormat) {
                dateFormat.parse(reader.nextString())
            }
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        value?.let { synchronized(dateFormat) { writer.value(dateFormat.format(value)) } }
    }
}
