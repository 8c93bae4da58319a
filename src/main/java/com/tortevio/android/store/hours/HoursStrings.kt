/*
 * Holds the string ids used on the opening-hours screen, exposed as static fields.
 */
package com.tortevio.android.store.hours

import com.tortevio.R

object HoursStrings {
    @JvmField val openWithHours = R.string.open_with_hours
    @JvmField val closedMessage = R.string.closed_message
    @JvmField val openLabel = R.string.open_label
    @JvmField val closedLabel = R.string.closed_label
}
