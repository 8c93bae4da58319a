package util

import java.text.DateFormat
import java.util.Date

/**
 * The date in the device locale's medium style, e.g. "Jan 12, 2024".
 */
fun Date.formatDateMedium(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(this)
