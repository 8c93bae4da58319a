/*
 * Converts shared store hour models into route dialog argument types. Regular hours map one to
 * one, keeping the day and parsing the start and optional end times. Exceptional hours are
 * filtered, dropping any with an unparsable date or a date outside the window, so the list version
 * can come back shorter.
 */
package hours

import app.util.parseLocalDate
import app.util.parseLocalTime
import com.tortevio.core.route.dialog.ExceptionalHourArgs
import com.tortevio.core.route.dialog.RegularHourArgs
import fr.tortevio.mobileapps.hp.shared.common.ExceptionalHour
import fr.tortevio.mobileapps.hp.shared.common.store.Close
import fr.tortevio.mobileapps.hp.shared.common.store.Open
import fr.tortevio.mobileapps.hp.shared.common.store.RegularHour
import java.time.LocalDate

// Exceptional hours are only kept when they start within the next two months.
fun ExceptionalHour.toExceptionalHourArgs(): ExceptionalHourArgs? {
    // Despite its name, this is the cutoff two months ahead. isBefore is strict, so a date falling
    // exactly on the cutoff is discarded, while dates already past are kept.
    val today = LocalDate.now().plusMonths(2)
    return when (this) {
        is ExceptionalHour.Close -> {
            val date = startDate.parseLocalDate() ?: return null
            if (!date.isBefore(today)) return null
            ExceptionalHourArgs.Close(date)
        }
        is ExceptionalHour.Open -> {
            // Open entries are checked by date, whereas Close entries use startDate.
            val date = this.date.parseLocalDate() ?: return null
            if (!date.isBefore(today)) return null
            ExceptionalHourArgs.Open(
                date,
                startHour.parseLocalTime(),
                endHour?.let { it.parseLocalTime() }
            )
        }
    }
}

fun List<ExceptionalHour>.toExceptionalHourArgsList(): List<ExceptionalHourArgs> =
    mapNotNull { it.toExceptionalHourArgs() }

fun List<RegularHour>.toRegularHourArgsList(): List<RegularHourArgs> =
    map { it.toRegularHourArgs() }

fun RegularHour.toRegularHourArgs(): RegularHourArgs =
    when (this) {
        is Close -> RegularHourArgs.Close(day)
        is Open -> RegularHourArgs.Open(day, startHour.parseLocalTime(), endHour?.let { it.parseLocalTime() })
    }
