/*
 * Models a reservation slot with capacity counts, a reservation window and start and end times,
 * and can be passed between Android components as a Parcelable. isAvailable is recomputed on every
 * read, getSlotStatus builds a UI status on top of it, and toMessage formats the times according
 * to the slot's day.
 */
package com.tortevio.android.slot.model

import android.annotation.SuppressLint
import android.os.Parcelable
import app.util.isZonedToday
import app.util.isZonedTomorrow
import app.util.toParisTime
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.TextResource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Status value that, combined with a reason of the MBA type, makes getSlotStatus return
 * MBA_NOT_AVAILABLE.
 */
const val NOT_AVAILABLE = "NOT_AVAILABLE"

private const val REASON_TYPE_MBA = "MBA"

@Parcelize
data class Slot(val capacity: Int,
                val capacityReserved: Int,
                val capacityUsed: Int,
                val strongAffluence: Boolean?,
                val deliveryZoneId: String,
                val deliveryZoneType: String?,
                val enabled: Boolean,
                val id: String,
                val rank: Int,
                val reservationClosingDate: ZonedDateTime,
                val reservationOpeningDate: ZonedDateTime,
                val rushHourFactor: Double,
                val startDate: ZonedDateTime,
                val endDate: ZonedDateTime,
                val status: Status?) : Parcelable {

    /**
     * Order matters: the server's MBA rejection wins even when the counts look free, and FULL
     * covers closed windows and disabled slots as well as exhausted capacity.
     */
    fun getSlotStatus(): AppSlotStatusUi {

        // Comparing with true makes a null status or null reasons count as no match.
        return if (status?.value == NOT_AVAILABLE && status?.reasons?.any { it.reasonType == REASON_TYPE_MBA } == true) {
            AppSlotStatusUi.MBA_NOT_AVAILABLE
        } else if (isAvailable) {
            AppSlotStatusUi.AVAILABLE
        } else {
            AppSlotStatusUi.FULL
        }
    }

    /**
     * Derived on each read, so it is left out of the Parcel and reflects the time of the call.
     */
    @IgnoredOnParcel
    val isAvailable: Boolean
        get() {
            val zonedNow: ZonedDateTime = ZonedDateTime.now()
            val parisNow = zonedNow.toParisTime()//convert to Paris time

            // Reserved and used places both consume capacity, so capacity 10 with 6 used and 4
            // reserved gives 10 > 10, which is false. The window bounds themselves still count as
            // open.
            return capacity > (capacityUsed + capacityReserved)
                    && parisNow.isAfter(reservationClosingDate).not()          //slot is already close
                    && parisNow.isBefore(reservationOpeningDate).not()         //not open yet
                    && enabled

        }

    /**
     * Drive slots show only the start time, other slots a range such as 09:00 - 10:00; tomorrow is
     * tested before today.
     */
    @SuppressLint("SimpleDateFormat")
    fun toMessage(isDrive: Boolean): TextResource =
        when {
            startDate.isZonedTomorrow() ->
                if (isDrive) {
                    TextResource.Formatted(
                        CoreResourceIds.slotTomorrowMessage,
                        startDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    )
                }
                else {
                    TextResource.Formatted(
                        CoreResourceIds.slotTomorrowMessage,
                        startDate.format(DateTimeFormatter.ofPattern("HH:mm")) + " - " + endDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    )
                }

            startDate.isZonedToday() ->
                if (isDrive) {
                    TextResource.Formatted(
                        CoreResourceIds.slotTodayMessage,
                        startDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    )
                }
                else {
                    TextResource.Formatted(
                        CoreResourceIds.slotTodayMessage,
                        startDate.format(DateTimeFormatter.ofPattern("HH:mm")) + " - " + endDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    )
                }
            else -> {
                // Any other day shows the weekday, date and start time, with no end time even when
                // isDrive is false.
                TextResource.Formatted(
                    CoreResourceIds.slotDateMessage,
                    startDate.format(DateTimeFormatter.ofPattern("EEEE d MMMM HH:mm"))
                )
            }
        }

}
