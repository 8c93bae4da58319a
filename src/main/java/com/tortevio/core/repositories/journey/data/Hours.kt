package com.tortevio.core.repositories.journey.data

import android.os.Parcelable
import app.util.setTimeOfDay
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Hours(
    val day: String? = null,
    val time: String? = null,
) : Parcelable {
    // time is read as "HHmm": hours from the first two characters, minutes from the next two
    val timeToDate: Date? get() {
        // A time shorter than four characters throws, and so do non-digit characters.
        val hour = time?.substring(0, 2)?.toInt()
        val minute = time?.substring(2, 4)?.toInt()
        return if(hour != null && minute != null) {
            // Only today's date is used, e.g. "0930" gives today at 09:30.
            Date().setTimeOfDay(hour, minute)
        } else null
    }
}
