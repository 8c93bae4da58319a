package dates

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/**
 * The java.time form of a date-time read from the API, for formatting.
 */
fun LocalDateTime.toLocalDateTime(): java.time.LocalDateTime = toJavaLocalDateTime()
