/*
 * Holds one calendar day of slots for display: its date, whether it is bookable, and its hours.
 */
package slots

import java.time.LocalDate

data class SlotDayUi constructor(
    val date: LocalDate,
    val isAvailable: Boolean,
    val hours: List<SlotHourUi>
) {

    override fun toString(): String {
        return "SlotUi(date=$date, isAvailable=$isAvailable, hours=$hours)"
    }
}
