/*
 * Builds the analytics tagging event that is sent when a pickup slot is chosen. Each
 * AnalyticsEvent subclass fixes its category, action and label in its superclass call. create()
 * copies these values into a TaggingEvent, and the page type and subtype default to PLACE and
 * PLACE_PICKUP.
 */
package com.tortevio.online.slot

import app.analytics2.DimensionsBuilder
import app.util.isToday
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import slots.SlotDayUi
import slots.SlotHourUi
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class AnalyticsEvent(
    private val pageType: String = "PLACE",
    private val pageSubType: String = "PLACE_PICKUP",
    private val category: String,
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {

    override fun create(): TaggingEvent {
        return TaggingEvent(
            pageType = pageType,
            pageSubType = pageSubType,
            category = category,
            action = action,
            label = label,
            value = value,
            dimensions = dimensions
        )
    }

    /**
     * The label is computed once, when the event is constructed, so its day offset is measured
     * against the date at construction time.
     */
    class SlotSelectedEvent(
        slotUi: SlotDayUi, slot: SlotHourUi
    ) : AnalyticsEvent(
        category = "ecommerce", action = "slot_selected",
        label = formatLabel(
            slot.isSliding,
            slotUi.date,
            slot.startHour,
            slot.endHour
        )
    )

    private companion object {
        // "J_EXPRESS" for sliding slots, "J_HH:mm-HH:mm" for today, "J+<days>_HH:mm-HH:mm" otherwise
        private fun formatLabel(
            isSliding: Boolean,
            date: LocalDate,
            startDate: LocalDateTime,
            endDate: LocalDateTime
        ): String {
            return if (isSliding) "J_EXPRESS" else {
                if (date.isToday()) {
                    val start = startDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    val end = endDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    // This return exits formatLabel directly and skips the rest of the if
                    // expression.
                    return "J_$start-$end"
                } else {
                    // Counts the whole days from the current date to the slot date, so a slot two
                    // days ahead from 09:00 to 10:00 gives J+2_09:00-10:00.
                    val days = LocalDate.now().until(date, ChronoUnit.DAYS)
                    val start = startDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    val end = endDate.format(DateTimeFormatter.ofPattern("HH:mm"))
                    "J+${days}_$start-$end"
                }
            }
        }
    }
}
