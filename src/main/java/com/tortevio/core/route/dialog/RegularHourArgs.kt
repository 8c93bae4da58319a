/*
 * Opening hours for one day: Open may carry start and end times, each nullable, and Close carries
 * only the day. Each subclass overrides day so that Parcelize can write it.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

sealed class RegularHourArgs(open val day: DayOfWeek) : Parcelable {

    @Parcelize
    data class Open(
        override val day: DayOfWeek,
        val startHour: LocalTime?,
        val endHour: LocalTime?
    ) : RegularHourArgs(day)

    @Parcelize
    data class Close(
        override val day: DayOfWeek
    ) : RegularHourArgs(day)
}
