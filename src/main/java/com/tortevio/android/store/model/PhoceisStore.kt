/*
 * Models one store as read from JSON by Moshi, with its address, contact, services, fuel and two
 * sets of hours, and works out whether it is open right now. computeOpeningState reads the clock
 * once and passes that instant to isADayExceptional, so a dated exception for today wins over the
 * weekly schedule. Only when no exception matches does it look up the weekday entry. Every path
 * ends in an OpeningState holding an open flag and a text to display.
 */
package com.tortevio.android.store.model

import android.os.Parcelable
import com.tortevio.android.store.StoreStrings
import com.tortevio.android.store.repository.PhysicalStoreType
import com.tortevio.core.Text
import app.util.isTimeInRange
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Parcelize
data class PhoceisStore(
    @Json(name = "store_id") val id: String?,
    @Json(name = "drive_id") val driveId: String?,
    @Json(name = "name") val name: String?,
    val type: PhysicalStoreType?,
    @Json(name = "store_attachment") val storeAttachment: String?,
    val address: StoreAddress?,
    val contact: StoreContact?,
    @Json(name = "opening_hours") val openingHours: List<StoreOpeningHours>?,
    @Json(name = "exceptional_opening") val exceptionalOpening: List<StoreExceptionalOpening>?,
    val services: List<String?>?,
    val fuel: List<StoreModeFuel>?
) : Parcelable {
    // Opening state from an exceptional opening on the given day, or null when there is none.
    private fun isADayExceptional(time: LocalDateTime): OpeningState? {
        // Only the first exception whose date equals today's date counts; any later entry for the
        // same day is ignored.
        val exceptionalOpening = exceptionalOpening?.firstOrNull {
            it.date == time.toLocalDate()
        }?.let {
            // These returns leave the whole function, because let is inline, so an exception
            // missing either hour marks the day closed rather than falling back to the weekly
            // hours.
            val openingHour = it.openingHour ?: return OpeningState(false, Text.Resource(StoreStrings.closed))
            val closingHour = it.closingHour ?: return OpeningState(false, Text.Resource(StoreStrings.closed))
            val now = time.toLocalTime()
            when (now.isTimeInRange(openingHour, closingHour)) {
                true -> {
                    // The open flag comes from the exception entry, while the text always shows
                    // the closing time, e.g. a closing hour of 9:05 prints as 09:05 through the
                    // HH:mm pattern.
                    OpeningState(
                        isOpen = it.isOpen,
                        dateFormatted = Text.FormattedResource(StoreStrings.openUntil, closingHour.format(DateTimeFormatter.ofPattern("HH:mm")))
                    )
                }
                false -> OpeningState(false, Text.Resource(StoreStrings.closed))
            }
        }
        return exceptionalOpening
    }

    fun computeOpeningState(): OpeningState {
        val now = LocalDateTime.now()
        val exceptionalState = isADayExceptional(now)
        if (exceptionalState != null) return exceptionalState
        // A weekday with no entry, or an entry lacking either hour, reads as closed.
        val opening = openingHours?.firstOrNull { it.day == now.dayOfWeek } ?: return OpeningState(false, Text.Resource(StoreStrings.closed))
        val openingHour = opening.openingHour ?: return OpeningState(false, Text.Resource(StoreStrings.closed))
        val closingHour = opening.closingHour ?: return OpeningState(false, Text.Resource(StoreStrings.closed))
        return when (now.toLocalTime().isTimeInRange(openingHour, closingHour)) {
            true -> OpeningState(isOpen = true, dateFormatted = Text.FormattedResource(StoreStrings.openUntil, closingHour.format(DateTimeFormatter.ofPattern("HH:mm"))))
            false -> OpeningState(false, Text.Resource(StoreStrings.closed))
        }
    }

    fun isDrive() = type == PhysicalStoreType.DRIVE
}
