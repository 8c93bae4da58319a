package dates

import date.ApiDate
import java.time.LocalDate

object DateConverter {
    /**
     * The calendar date at the start of the text, so "2024-03-05" and "2024-03-05T10:00:00+01:00"
     * both give March 5th.
     */
    fun toLocalDate(date: ApiDate): LocalDate = LocalDate.parse(date.take(10))
}
