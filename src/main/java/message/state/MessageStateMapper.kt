/*
 * Maps an inbox message to its UI state, deriving a relative date label from the whole days since
 * sendDate and copying the remaining fields, with subTitle becoming description.
 */
package message.state

import app.util.daysSince
import app.util.formatHourMinute
import com.tortevio.core.TextResource
import com.tortevio.message.history.RouteEncoder
import com.tortevio.message.model.MessageInBox

fun MessageInBox.toMessageStateUi(): MessageStateUi {
    val days = sendDate.daysSince()
    // Today shows the send time; older messages show their age in days, months or years.
    val dateLabel = when {
        days == 0 -> TextResource.Formatted(
            RouteEncoder.todayAt,
            sendDate.formatHourMinute(),
        )

        days == 1 -> TextResource.NoArgs(RouteEncoder.yesterday)
        days < 30 -> TextResource.Formatted(RouteEncoder.daysAgo, days)
        // Integer division truncates: 45 days gives 1 month, 364 days gives 12 months, 400 days
        // gives 1 year.
        days < 365 -> TextResource.Formatted(RouteEncoder.monthsAgo, days / 30)
        else -> TextResource.Formatted(RouteEncoder.yearsAgo, days / 365)
    }
    // Every mapped message starts outside delete mode.
    return MessageStateUi(
        id = id,
        title = title,
        dateLabel = dateLabel,
        isRead = isRead,
        description = subTitle,
        imageUrl = imageUrl,
        deleteMode = false,
    )
}
