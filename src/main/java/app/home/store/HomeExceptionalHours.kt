/*
 * Turns exceptional closures and openings into display labels and drops those starting two months
 * or more after today. A closure shows one day or a "Du … au …" range. An opening shows its day
 * with a start time or a time range. Each label has its first letter capitalized, and null input
 * yields an empty list.
 */
package app.home.store

import app.util.capitalizeFirst
import app.util.parseLocalDate
import fr.tortevio.mobileapps.hp.shared.common.ExceptionalHour
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal fun List<ExceptionalHour>?.toExceptionalHourUis(): List<ExceptionalHourUi> {
    return this?.mapNotNull { exceptionalHour ->
        val dateLimit = LocalDate.now().plusMonths(2)
        when (exceptionalHour) {
            is ExceptionalHour.Close -> {
                // only show close exceptional hour if start date is early than dateLimit
                if (exceptionalHour.startDate.parseLocalDate()?.isBefore(dateLimit) != true) return@mapNotNull null

                // The pattern gives the full weekday name, two-digit day and month, in the default
                // locale.
                val date = exceptionalHour.startDate
                    .format(DateTimeFormatter.ofPattern("EEEE dd/MM"))

                ExceptionalHourUi(
                    isOpen = false,
                    dateFormatted = if (exceptionalHour.endDate != null) {
                        // With an end date the label becomes a range, both ends in the same day
                        // and month format.
                        val endDate = exceptionalHour.endDate
                            ?.format(DateTimeFormatter.ofPattern("EEEE dd/MM"))
                        "Du $date au $endDate"
                    } else {
                        // Without an end date the label is just the start day.
                        date
                    }.capitalizeFirst(),
                )
            }
            is ExceptionalHour.Open -> {
                // only show open exceptional hour if start hour is early than dateLimit
                if (exceptionalHour.startHour.parseLocalDate()?.isBefore(dateLimit) != true) return@mapNotNull null

                // The label shows the opening day from date, although the two-month check used
                // startHour.
                val label = buildString {
                    append(
                        exceptionalHour.date.format(
                            DateTimeFormatter.ofPattern("EEEE dd/MM"),
                        ),
                    )
                    val endHour = exceptionalHour.endHour
                    if (endHour == null) {
                        // A start of 09:30 formats as "09h30", giving a label ending " - à partir
                        // de 09h30".
                        val startHour = exceptionalHour.startHour
                            .format(DateTimeFormatter.ofPattern("HH'h'mm"))
                        append(" - \u00E0 partir de $startHour")
                    } else {
                        // A 09:30 start and an 18:00 end produce " - de 09h30 à 18h00" after the
                        // day.
                        append(" - de ")

                        exceptionalHour.startHour
                            .format(
                                DateTimeFormatter.ofPattern("HH'h'mm"),
                            )
                            .let(::append)

                        append(" \u00E0 ")

                        endHour
                            .format(
                                DateTimeFormatter.ofPattern("HH'h'mm"),
                            )
                            .let(::append)
                    }
                }.capitalizeFirst()

                ExceptionalHourUi(
                    isOpen = true,
                    dateFormatted = label,
                )
            }
        }
    }.orEmpty()
}
