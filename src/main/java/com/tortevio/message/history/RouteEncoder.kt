/*
 * Collects the string resource IDs for the message history title, its empty state and relative
 * message dates as constants that Java reads as static fields without a getter.
 */
package com.tortevio.message.history

import com.tortevio.R

/**
 * String resource IDs of the message history screens.
 */
object RouteEncoder {
    @JvmField val toolbarTitle = R.string.message_history_title
    @JvmField val emptyMessage = R.string.message_history_empty
    @JvmField val emptyAction = R.string.message_history_empty_action
    /**
     * Five date-label resources follow, from same-day to years-ago wording.
     */
    @JvmField val todayAt = R.string.message_date_today_at
    @JvmField val yesterday = R.string.message_date_yesterday
    @JvmField val daysAgo = R.string.message_date_days_ago
    @JvmField val monthsAgo = R.string.message_date_months_ago
    @JvmField val yearsAgo = R.string.message_date_years_ago
}
