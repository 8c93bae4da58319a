/*
 * Holds the parcelled arguments for one date's exceptional hours. The Open case carries optional
 * start and end times, and the Close case carries only the date.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

sealed class ExceptionalHourArgs(open val date: LocalDate) : Parcelable {

    @Parcelize
    data class Open(
        override val date: LocalDate,
        val startHour: LocalTime?,
        val endHour: LocalTime?
    ) : ExceptionalHourArgs(date)

    @Parcelize
    data class Close(
        override val date: LocalDate
    ) : ExceptionalHourArgs(date)
}
