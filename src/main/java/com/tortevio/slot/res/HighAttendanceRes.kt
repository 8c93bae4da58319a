/*
 * Exposes the string resource ids of the high attendance texts as static fields for Java callers.
 */
package com.tortevio.slot.res

import com.tortevio.R

object HighAttendanceRes {
    @JvmField val noSlotsResId = R.string.no_slots_res_id
    @JvmField val highAttendanceText = R.string.high_attendance_text
}
