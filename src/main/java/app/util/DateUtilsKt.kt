/*
 * Date and time helpers over java.time, legacy Date and Calendar, and kotlinx Instant (imported as
 * ExpiryDate). They cover formatting to fixed patterns, several parsers that log a failure and
 * return null, day arithmetic against the current date, and conversion to the Europe/Paris zone.
 * The today and tomorrow checks compare against LocalDate.now() in the device zone, while the
 * ExpiryDate helpers first move the instant to a Paris date, so the two can disagree near midnight
 * on devices outside France.
 */
package app.util

import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.Instant as ExpiryDate
import android.content.Context
import android.util.Log
import com.tortevio.core.CoreResourceIds
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The month name comes from the default locale, e.g. "05 mars 2024" on a French device.
 */
fun LocalDateTime.formatLongDate(): String = DateTimeFormatter
    .ofPattern("dd MMMM yyyy")
    .format(this)

fun ExpiryDate.formatTimestampDate() = this.toJavaInstant().formatInstantDate()

/**
 * The instant is placed in the device zone first, so the printed day depends on where the device
 * is.
 */
fun Instant.formatInstantDate(): String {
    return DateTimeFormatter.ofPattern("dd/MM/yyyy")
        .let { formatter -> atZone(ZoneId.systemDefault()).format(formatter) }
}

fun Date.formatLegacyDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)

/**
 * Negative for past dates and 0 for today; if today is 10 March, 12 March gives 2.
 */
fun LocalDate.daysUntil(): Int {
    return LocalDate.now()
        .until(this, ChronoUnit.DAYS)
        .toInt()
}

/**
 * The sign follows compareTo on epoch milliseconds: negative when this is earlier than the
 * converted timestamp and 0 when they are equal.
 */
fun ExpiryDate.compareToTimestamp(timestamp: Long): Int {
    return toEpochMilliseconds().compareTo(timestamp.toTimeSpan().toEpochMilliseconds())
}

/**
 * Expects ISO-8601 text such as "PT1H30M"; anything else is logged and yields null.
 */
fun String.parseDuration(): Duration? = runCatching { Duration.parse(this) }
    .onFailure { Log.e(logTag, "Unable to convert duration string $this to Duration. $it") }
    .getOrNull()

fun String.parseLocalDate(): LocalDate? = runCatching { LocalDate.parse(this) }
    .onFailure { Log.e(logTag, "Unable to convert date string $this to LocalDate. $it") }
    .getOrNull()

fun String.parseLocalTime(): LocalTime? = runCatching { LocalTime.parse(this) }
    .onFailure { Log.e(logTag, "Unable to convert date string $this to LocalTime. $it") }
    .getOrNull()

/**
 * Both ends are inclusive, and a range that wraps midnight is empty: with start 22:00 and end
 * 02:00, 23:00 returns false.
 */
fun LocalTime.isTimeInRange(start: LocalTime, end: LocalTime) = this in start..end

/**
 * ZonedDateTime compares by instant first, so bounds given in different zones are still ordered on
 * the timeline.
 */
fun ZonedDateTime.isZonedTimeInRange(start: ZonedDateTime, end: ZonedDateTime) = this in start..end

/**
 * The date is taken in Paris, but "today" comes from the device zone.
 */
fun ExpiryDate.isTodayInstant() = toParisLocalDate().isToday()

fun LocalDate.isToday(): Boolean = this.isEqual(LocalDate.now())

fun LocalDateTime.isLocalDateTimeToday(): Boolean = this.toLocalDate().isToday()

fun ZonedDateTime.isZonedToday() = toLocalDate().isToday()

/**
 * True only when this date is exactly one day after the current date.
 */
fun LocalDate.isTomorrow(): Boolean = this.minusDays(1).isEqual(LocalDate.now())

fun ZonedDateTime.isZonedTomorrow() = toLocalDate().isTomorrow()

/**
 * The date must be strictly after the moment one month ago, so a date exactly on that boundary is
 * excluded, while future dates return true.
 */
fun Date.isWithinLastMonth(): Boolean = Calendar
    .getInstance()
    .also { it.add(Calendar.MONTH, -1) }
    .time
    .before(this)

/**
 * Works on a fresh Calendar, so the receiver is unchanged; a null hour or minute leaves that field
 * as it was, and seconds and milliseconds are kept.
 */
fun Date.setTimeOfDay(hour: Int?, minute: Int?): Date {
    return Calendar.getInstance().also { cal ->
        cal.time = this
        hour?.let { cal.set(Calendar.HOUR_OF_DAY, it) }
        minute?.let { cal.set(Calendar.MINUTE, it) }
    }
        .time
}

fun Date.formatDateShort(): String = DateFormat
    .getDateInstance(DateFormat.SHORT)
    .format(this)

fun ZonedDateTime.toParisTime(): ZonedDateTime = this.withZoneSameInstant(
    ZoneId.of(
        "Europe/Paris"
    )
)

fun ExpiryDate.toParisLocalDate(): LocalDate = LocalDateTime.ofInstant(
    this.toJavaInstant(),
    ZoneId.of("Europe/Paris")
).toLocalDate()

fun ExpiryDate.toParisLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(
    this.toJavaInstant(),
    ZoneId.of("Europe/Paris")
)

fun ExpiryDate.formatMonthYearTimestamp(): String = this.toJavaInstant().formatMonthYear()

fun Instant.formatMonthYear(): String {
    return DateTimeFormatter.ofPattern("MM/yy")
        .let { formatter -> atZone(ZoneId.systemDefault()).format(formatter) }
}

/**
 * The millisecond difference is truncated to whole days: 36 hours ago gives 1, and a future date
 * gives zero or a negative count.
 */
fun Date.daysSince() = (Date().time - time)
    .let(TimeUnit.MILLISECONDS::toDays)
    .toInt()

/**
 * Today is tested before tomorrow, using this value's own local date with no zone change; other
 * dates fall back to a French literal such as "Le 05 mars à 14:30".
 */
fun ZonedDateTime.formatRelativeDateTime(context: Context): String = when {
    isZonedToday() -> context.getString(
        CoreResourceIds.todayAtTime,
        format(DateTimeFormatter.ofPattern("HH:mm"))
    )
    isZonedTomorrow() -> context.getString(
        CoreResourceIds.tomorrowAtTime,
        format(DateTimeFormatter.ofPattern("HH:mm"))
    )
    else -> "Le ${format(DateTimeFormatter.ofPattern("dd MMM"))} à ${format(DateTimeFormatter.ofPattern("HH:mm"))}"
}

/**
 * Throws ParseException on unparseable text; SimpleDateFormat is lenient by default, so a month
 * such as 2024-13-01 rolls into the next year.
 */
fun String.parseIsoDate() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)

/**
 * Any failure of parseIsoDate becomes null, without logging.
 */
fun String.parseIsoDateOrNull(): Date? = runCatching { parseIsoDate() }.getOrNull()

fun Date.formatAccessibilityDate(): String = SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(this)

fun String.parseFrenchDate() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(this)

/**
 * Two formatters are joined by "h", so 09:05 prints as "09h05".
 */
fun Date.formatHourMinute() =
    SimpleDateFormat("HH", Locale.getDefault()).format(this) + "h" + SimpleDateFormat(
        "mm",
        Locale.getDefault()
    ).format(this)


fun String.parseZonedDateTime(): ZonedDateTime? = runCatching { ZonedDateTime.parse(this) }
    .onFailure { Log.e(logTag, "Unable to convert date string $this to ZonedDateTime. $it") }
    .getOrNull()
