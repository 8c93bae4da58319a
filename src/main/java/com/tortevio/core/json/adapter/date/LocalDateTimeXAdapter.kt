/*
 * Moshi adapter for kotlinx LocalDateTime. Reading uses the ISO parser, and bad input is logged
 * and read as null. Writing formats through one shared SimpleDateFormat to whole seconds with no
 * fraction or offset.
 */
package com.tortevio.core.json.adapter.date

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import java.util.Date
import android.util.Log
import app.util.logTag
import java.text.SimpleDateFormat
import java.util.Locale
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Class for serialization logic based on the format "yyyy-MM-dd'T'HH:mm:ss"
 */
class LocalDateTimeXAdapter {

    /**
     * The actual [SimpleDateFormat] instance, guarded by its own lock
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    /**
     * Any exception from parsing is logged and swallowed, so malformed text becomes null instead
     * of failing the whole read.
     */
    @FromJson
    fun fromJson(date: String): LocalDateTime? = try {
        LocalDateTime.parse(date)
    } catch (e: Exception) {
        Log.e(this.logTag, "An error occured", e)
        null
    }

    @ToJson
    fun toJson(value: LocalDateTime?): String? = value?.let {
        // SimpleDateFormat is not thread-safe, so calls lock on it; the value becomes an instant
        // in the system zone, the same zone the formatter uses for output.
        synchronized(formatter) {
            formatter.format(Date(it.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()))
        }
    }

    companion object
}
