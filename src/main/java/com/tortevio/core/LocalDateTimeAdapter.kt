/*
 * Moshi adapter that converts Date values marked with IsoLocalDateTime to and from the pattern
 * yyyy-MM-dd'T'HH:mm:ss, read in the device's default time zone.
 */
package com.tortevio.core

import android.util.Log
import app.util.logTag
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalDateTimeAdapter {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    @FromJson
    @IsoLocalDateTime
    fun fromJson(date: String): Date? {
        // A string that fails to parse is logged and becomes null instead of failing the whole
        // JSON read.
        return try {
            // SimpleDateFormat is not thread-safe, so parsing and formatting share one lock.
            synchronized(dateFormat) {
                dateFormat.parse(date)
            }
        } catch (e: Exception) {
            Log.e(logTag(), "An error occured", e)
            null
        }
    }
    @ToJson
    fun toJson(@IsoLocalDateTime value: Date?): String? {
        return value?.let {
            synchronized(dateFormat) {
                dateFormat.format(it)
            }
        }
    }

    companion object
}
