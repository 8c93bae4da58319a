package com.tortevio.core.json.adapter.date

import Vi.m_2
import android.util.Log
import util.logTag
import java.text.SimpleDateFormat
import java.util.Locale
import uf.f_2
import uf.y_2

/**
 * Class for serialization logic based on the format "yyyy-MM-dd'T'HH:mm:ss"
 */
class LocalDateTimeXAdapter {

    /**
     * The actual [SimpleDateFormat] instance, guarded by its own lock
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    /**
     * Any parse failure is logged and mapped to null instead of failing the whole document.
     */
    @f_2
    fun fromJson(date: String): m_2? = try {
        m_2.a(date)
    } catch (e: Exception) {
        Log.e(this.logTag, "An error occured", e)
        null
    }

    @y_2
    fun toJson(value: m_2?): String? = value?.let {
        // SimpleDateFormat is not thread-safe, so concurrent toJson calls take turns on this lock.
        synchronized(formatter) {
            formatter.format(it)
        }
    }

    companion object
}
