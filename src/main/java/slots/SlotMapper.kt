/*
 * Converts API slot lists into display models grouped by day and answers questions about a day's
 * hours. Slots are grouped by their Paris-local start date, and each group keeps the order of the
 * input. Each hour gets its status converted and is marked selected when its id matches the stored
 * local slot. After grouping, at most one hour of the first day is flagged as nearest.
 */
package slots

import app.util.isTodayInstant
import app.util.toParisLocalDate
import app.util.toParisLocalDateTime
import com.tortevio.android.slot.model.AppSlotStatusUi
import com.tortevio.android.slots.repository.LocalSlot
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotStatus
import fr.tortevio.mobileapps.slots.shared.v0.AppSlots
import java.time.LocalDateTime

/**
 * True when at least one hour is both high attendance and available; false for a day with no
 * hours.
 */
fun SlotDayUi.hasHighAttendanceAvailable() =
    hours.any { it.highAttendance && it.slotStatus == AppSlotStatusUi.AVAILABLE }

fun SlotDayUi.hasMbaNotAvailable() =
    hours.any { it.slotStatus == AppSlotStatusUi.MBA_NOT_AVAILABLE }

private fun AppSlotStatus.toSlotStatusUi() = when (this) {
    AppSlotStatus.AVAILABLE -> AppSlotStatusUi.AVAILABLE
    AppSlotStatus.MBA_NOT_AVAILABLE -> AppSlotStatusUi.MBA_NOT_AVAILABLE
    AppSlotStatus.FULL -> AppSlotStatusUi.FULL
}

private fun List<AppSlots>.toSlotHourUis(localSlot: LocalSlot?) = this.map { slots ->
    SlotHourUi(
        slotId = slots.id,
        highAttendance = slots.strongAffluence,
        isSliding = slots.isSliding,
        startHour = slots.startDate.toParisLocalDateTime(),
        endHour = slots.endDate.toParisLocalDateTime(),
        slotStatus = slots.status.toSlotStatusUi(),
    ).apply {
        // Selection is by id equality with the stored local slot, so every hour sharing that id is
        // marked.
        isSelected = (slots.id == localSlot?.slotId)
    }

}

fun List<AppSlots>.groupSlotsByDay(localSlot: LocalSlot?): List<SlotDayUi> {
    // groupBy keeps keys in order of first appearance, so days follow the input order, not a sort.
    // For example, slots on Tue, Mon, Tue give Tue then Mon.
    val slotsGroupedByDays = this.groupBy { it.startDate.toParisLocalDate() }
    val slots: List<SlotDayUi> = slotsGroupedByDays.map { entry ->
        SlotDayUi(
            date = entry.key,
            isAvailable = entry.value.any { it.status == AppSlotStatus.AVAILABLE },
            hours = entry.value.toSlotHourUis(localSlot)
        )
    }

    //has nearest slot?
    val firstDay: SlotDayUi? = slots.firstOrNull()
    if (firstDay != null) {
        val hoursOfTheFirstDay: List<SlotHourUi> = firstDay.hours
        // The today check looks at the first input slot, not at this hour, so it gives the same
        // answer for every hour. The one-hour window has no lower bound, so an available slot that
        // has already started still qualifies.
        val nearestSlot = hoursOfTheFirstDay.filter { hour ->
            val slotIsForToday = this.firstOrNull()?.startDate?.isTodayInstant() ?: false
            val slotStatusAvailable = hour.slotStatus == AppSlotStatusUi.AVAILABLE
            val slotIsRecently =
                hour.startHour.isBefore(LocalDateTime.now().plusHours(1))

            slotIsForToday && slotStatusAvailable && slotIsRecently
        }.sortedWith { slot1, slot2 ->
            val startOfHour1: LocalDateTime = slot1.startHour
            val startOfHour2: LocalDateTime = slot2.startHour
            startOfHour1.compareTo(startOfHour2)
        }.firstOrNull()

        // The flag is set on the object already held in the list of days, so the returned list
        // carries it without being rebuilt.
        nearestSlot?.isNearest = true
    }

    return slots

}
