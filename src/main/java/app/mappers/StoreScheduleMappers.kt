/*
 * Converts store schedule models into the hours dialog's arguments, keeping the order of the input
 * lists. Every regular day becomes an open entry, while special dates are split by their subtype.
 */
package app.mappers

import com.tortevio.android.store.model.ScheduleDay
import com.tortevio.android.store.model.SpecialSchedule
import com.tortevio.core.route.dialog.ExceptionalHourArgs
import com.tortevio.core.route.dialog.RegularHourArgs

// A store's schedule as the opening hours dialog takes it.
fun List<ScheduleDay>.toDays(): List<RegularHourArgs> =
    map { RegularHourArgs.Open(it.dayOfWeek, it.opening, it.closed) }

fun List<SpecialSchedule>.toSpecialDays(): List<ExceptionalHourArgs> =
    map {
        // Open dates keep their opening and closing times; closed dates keep only their date.
        when (it) {
            is SpecialSchedule.Open -> ExceptionalHourArgs.Open(it.date, it.opening, it.closed)
            is SpecialSchedule.Closed -> ExceptionalHourArgs.Close(it.date)
        }
    }
