/*
 * Wraps an ISO day string and a time string and turns them into display and accessibility labels.
 * The day is parsed again each time a label or dayInDate is read. Both strings are parcelled as
 * they are, in declaration order.
 */
package com.tortevio.core.repositories.journey.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.R
import app.util.formatAccessibilityDate
import app.util.parseIsoDateOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SpecialDate(
    val day: String? = null,
    val time: String? = null
) : Parcelable {

    fun dateAccessibilityLabel(): String? {
        // A null or empty day returns null without parsing it.
        if (day.isNullOrEmpty()) {
            return null
        }

        return day.parseIsoDateOrNull()?.formatAccessibilityDate()
    }

    fun dateLabel(): String? {
        if (day.isNullOrEmpty()) {
            return null
        }

        return day.parseIsoDateOrNull()?.let {
            // A new formatter on each call renders the full weekday name in the default locale,
            // then the two-digit day, a slash, and the two-digit month.
            val dateFormat = SimpleDateFormat("EEEE dd'/'MM", Locale.getDefault())
            dateFormat.format(it)
        }
    }

    fun timeAccessibilityLabel(context: Context): String? {
        // Every h in the time label is replaced with the localized hour word, so "14h30" becomes
        // 14, then that word, then 30.
        return timeLabel()?.replace(
            TIME_HOUR_SUFFIX,
            context.getString(R.string.special_date_hour)
        )
    }

    fun timeLabel(): String? {
        if (time.isNullOrEmpty()) {
            return null
        } else if(time.length == 4 && !time.contains(SEPARATOR_HOUR_MINUTE)) {
            return StringBuilder(time).insert(2, TIME_HOUR_SUFFIX)
                .toString()
        }

        return time
    }

    val dayInDate: Date?
    get() = if (day.isNullOrEmpty()) null
    else day.parseIsoDateOrNull()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val SEPARATOR_HOUR_MINUTE = ":"
        const val TIME_HOUR_SUFFIX = "h"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialDate> {
            override fun createFromParcel(parcel: Parcel): SpecialDate {
                return SpecialDate(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SpecialDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
