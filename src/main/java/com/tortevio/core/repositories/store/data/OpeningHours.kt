/*
 * Base for one day's opening hours. Subclasses supply the date and the opening and closing times
 * as text. The two derived properties combine that text with date through
 * DateExtensions.withHourAndMinute, using the current time when date is null, and give null for
 * unreadable times.
 */
package com.tortevio.core.repositories.store.data

import com.tortevio.core.extension.DateExtensions
import java.util.Date

abstract class OpeningHours {
    abstract var date: Date?
    abstract var openingHour: String?
    abstract var closingHour: String?

    val openingHour_2: Date?
        get() {
            val (hour, minute) = getHourAndMinute(openingHour) ?: return null
            return DateExtensions.withHourAndMinute(date ?: Date(), hour, minute)
        }

    val closingHour_2: Date?
        get() {
            val (hour, minute) = getHourAndMinute(closingHour) ?: return null
            return DateExtensions.withHourAndMinute(date ?: Date(), hour, minute)
        }

    // Expects a schedule like "HH:mm"; returns null when it cannot be parsed.
    private fun getHourAndMinute(schedule: String?): Pair<Int, Int>? {
        if (schedule == null) return null
        return try {
            // Only characters 0–1 and 3–4 are read, so "09:30" gives 9 and 30. A string shorter
            // than five characters or with non-digits there throws, and the throw becomes null.
            val hour = schedule.substring(0, 2).toInt()
            val minute = schedule.substring(3, 5).toInt()
            Pair(hour, minute)
        } catch (e: Throwable) {
            null
        }
    }
}
