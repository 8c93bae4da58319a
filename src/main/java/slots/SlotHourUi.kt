/*
 * Describes one time slot for display, with its status and its start and end times. It also
 * carries two mutable flags that the slot mapper sets after construction.
 */
package slots

import com.tortevio.android.slot.model.AppSlotStatusUi
import java.time.LocalDateTime

data class SlotHourUi(
    val slotId: String,
    val highAttendance: Boolean,
    val isSliding: Boolean,
    val startHour: LocalDateTime, val endHour: LocalDateTime,
    val slotStatus: AppSlotStatusUi,
) {
    /**
     * This flag is not a constructor property, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected: Boolean = false
    var isNearest: Boolean = false

    override fun toString(): String {
        return "SlotHourUi(slotId=$slotId, highAttendance=$highAttendance, isSliding=$isSliding, startHour=$startHour, endHour=$endHour, slotStatus=$slotStatus)"
    }
}
