/*
 * A one-off schedule for a single date, either open between two times or closed all day; Parcelize
 * generates both parcel implementations.
 */
package com.tortevio.android.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalTime

sealed class SpecialSchedule : Parcelable {
    abstract val date: LocalDate

    @Parcelize
    data class Open(val opening: LocalTime, val closed: LocalTime, override val date: LocalDate) : SpecialSchedule()

    @Parcelize
    data class Closed(override val date: LocalDate) : SpecialSchedule()
}
