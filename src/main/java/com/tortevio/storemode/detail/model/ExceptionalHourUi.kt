/*
 * Models one special-date row: whether the store is open that day and a label made from the
 * weekday, day/month and, when set, the hours. The nested Builder turns a raw date and times into
 * that row, and returns null when the date is missing or too far ahead.
 */
package com.tortevio.storemode.detail.model

import app.util.capitalizeEachWords
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class ExceptionalHourUi(
    val isOpen: Boolean,
    val dateFormatted: String
) {
    companion object {
        class Builder(
            private val date: LocalDate?,
            private val openingHour: LocalTime? = null,
            private val closingHour: LocalTime? = null,
            private val isOpen: Boolean = false
        ) {

            fun build(): ExceptionalHourUi? {
                // No label for a missing date or one more than two months ahead
                if (date == null || date.isAfter(LocalDate.now().plusMonths(2)))
                    return null

                val text = StringBuilder().apply {
                    // Weekday and day names come from the JVM default locale, because the
                    // formatter is built without one.
                    append(date.format(DateTimeFormatter.ofPattern("EEEE dd/MM")))
                    // Hours are added only when both are set and differ, so equal times give a
                    // date-only label; for example, 09:00 and 12:30 append " - de 09h00 à 12h30".
                    if (openingHour != null && closingHour != null && openingHour != closingHour) {
                        append(" - de ")
                        append(openingHour.format(DateTimeFormatter.ofPattern("HH'h'mm")))
                        append(" à ")
                        append(closingHour.format(DateTimeFormatter.ofPattern("HH'h'mm")))
                    }
                }.toString()

                return ExceptionalHourUi(isOpen, text.capitalizeEachWords())
            }
        }
    }
}
