/*
 * Represents a booked slot for display. A Valid slot has a date and an hour range, a ValidPartner
 * slot is given as ETA durations, and Invalid is a marker. Only Valid formats text: it has a short
 * form filled from a string resource and a detailed two-line form built directly. Both forms show
 * the proximity notice instead of the hours when isSliding is true.
 */
package com.tortevio.online.home.state

import android.content.Context
import android.os.Parcelable
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import resources.R
import app.util.capitalizeFirst

@Parcelize
sealed class BookedSlotUi : Parcelable {
    @Parcelize
    data class Valid(
        val date : LocalDate,
        val startHour : LocalDateTime,
        val endHour : LocalDateTime,
        val isSliding: Boolean,
    ) : BookedSlotUi() {

        /**
         * Day and month names follow the default locale used by ofPattern; in the non-sliding case
         * the date, start time and end time fill the pattern's three arguments in that order.
         */
        fun format(context: Context) = if(isSliding){
            context.getString(R.string.proximity_slot_info)
        } else {
            context.getString(
                R.string.booked_slot_pattern,
                date.format(DateTimeFormatter.ofPattern("EEEE dd MMM")).capitalizeFirst(),
                startHour.format(DateTimeFormatter.ofPattern("HH:mm")),
                endHour.format(DateTimeFormatter.ofPattern("HH:mm")),
            )
        }

        fun formatDetail(context: Context) : String{
            val fullDate = date.format(DateTimeFormatter.ofPattern("EEEE dd MMMM yyyy"))
            val smallDate = date.format(DateTimeFormatter.ofPattern("EEEE dd MMMM"))
            val smallStartTime = startHour.format(DateTimeFormatter.ofPattern("HH:mm"))
            val smallEndTime = endHour.format(DateTimeFormatter.ofPattern("HH:mm"))
            // lowercase() also lowers the month name, so after capitalizeFirst only the first
            // letter of the day name is capital; sliding slots show the date without the year
            // above the notice.
            return (if(isSliding){
                "$smallDate\n${context.getString(R.string.proximity_slot_info)}"
            } else {
                "$fullDate\n$smallStartTime - $smallEndTime"
            }).lowercase()
                .capitalizeFirst()
        }
    }
    @Parcelize
    data class ValidPartner(
        val startEta : Duration,
        val endEta : Duration,
    ) : BookedSlotUi()

    /**
     * Has no fields, so every reference is the same single instance.
     */
    @Parcelize
    object Invalid : BookedSlotUi()
}
