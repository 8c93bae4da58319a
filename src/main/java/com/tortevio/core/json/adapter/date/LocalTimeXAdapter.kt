package com.tortevio.core.json.adapter.date

import kotlinx.datetime.LocalTime
import android.util.Log
import app.util.logTag
import java.util.Locale
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Class for serialization logic based on the format "HH:mm:ss"
 */
class LocalTimeXAdapter {
    /**
     * Accepts ISO time text; any parse exception is logged and turned into null.
     */
    @FromJson
    fun fromJson(date: String): LocalTime? = try {
        LocalTime.parse(date)
    } catch (e: Exception) {
        Log.e(this.logTag, "An error occured", e)
        null
    }

    @ToJson
    fun toJson(value: LocalTime?): String? = value?.let {
        // Writes two-digit hour, minute and second and drops fractions, so 9:05:03.5 becomes
        // "09:05:03"; Locale.ROOT keeps the digits ASCII.
        String.format(Locale.ROOT, "%02d:%02d:%02d", it.hour, it.minute, it.second)
    }

    companion object
}
