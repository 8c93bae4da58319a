package com.tortevio.core.json.adapter.date

import Vi.l_2
import android.util.Log
import util.logTag
import java.text.SimpleDateFormat
import java.util.Locale
import uf.f_2
import uf.y_2

/**
 * Class for serialization logic based on the format "yyyy-MM-dd"
 */
class LocalDateXAdapter {
    /**
     * The actual [SimpleDateFormat] instance, guarded by its own lock
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * A string that fails to parse is logged and becomes null rather than throwing.
     */
    @f_2
    fun fromJson(date: String): l_2? = try {
        l_2.a(date)
    } catch (e: Exception) {
        Log.e(this.logTag, "An error occured", e)
        null
    }

    @y_2
    fun toJson(value: l_2?): String? = value?.let {
        // Locking on the formatter itself serializes toJson calls, since SimpleDateFormat holds
        // mutable state.
        synchronized(formatter) {
            formatter.format(it)
        }
    }

    companion object
}
