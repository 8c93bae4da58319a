package com.tortevio.core.json.adapter.date

import Vi.n_2
import android.util.Log
import util.logTag
import java.text.SimpleDateFormat
import java.util.Locale
import uf.f_2
import uf.y_2

/**
 * Class for serialization logic based on the format "HH:mm:ss"
 */
class LocalTimeXAdapter {
    /**
     * The actual [SimpleDateFormat] instance, guarded by its own lock
     */
    private val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Parse errors are logged and turned into null, so bad input never throws.
     */
    @f_2
    fun fromJson(date: String): n_2? = try {
        n_2.a(date)
    } catch (e: Exception) {
        Log.e(this.logTag, "An error occured", e)
        null
    }

    @y_2
    fun toJson(value: n_2?): String? = value?.let {
        // Shared SimpleDateFormat is not thread-safe, so each format call holds its lock.
        synchronized(formatter) {
            formatter.format(it)
        }
    }

    companion object
}
