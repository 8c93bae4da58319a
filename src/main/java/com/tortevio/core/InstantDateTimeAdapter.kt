/*
 * A Moshi adapter for Instant values. Reading parses ISO text and, on any failure, logs and
 * returns null. Writing formats with a shared SimpleDateFormat in the default locale and time
 * zone, and null writes null.
 */
package com.tortevio.core

import android.util.Log
import kotlinx.datetime.Instant as ExpiryDate
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.util.logTag
import java.text.SimpleDateFormat
import java.util.Locale

class InstantDateTimeAdapter {

    private final val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    @FromJson
    fun fromJson(date: String): ExpiryDate? {
        return try {
            ExpiryDate.Companion.parse(date)
        } catch (e: Exception) {
            Log.e(logTag(), "An error occured", e)
            null
        }
    }

    @ToJson
    fun toJson(value: ExpiryDate?): String? {
        if (value != null) {
            // SimpleDateFormat is not thread-safe, so format calls on the shared instance are
            // serialized.
            return synchronized(this.dateFormat) {
                this.dateFormat.format(java.util.Date(value.toEpochMilliseconds()))
            }
        }
        return null
    }

    companion object
}
