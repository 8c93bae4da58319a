/*
 * Re-exports string resource ids of the app module as static fields that Java reads without
 * getters. The names mix styles and stand as written. Each field holds only the int id, so the
 * text itself must be looked up through Resources.
 */
package designsystem

import com.tortevio.R

object AppStrings {
    @JvmField val client_error_retry = R.string.client_error_retry
    @JvmField val action_retry = R.string.action_retry
    @JvmField val AN_ERROR_OCCURED_PLEASE_TRY_AGAIN = R.string.an_error_occured_please_try_again
    @JvmField val SLOT_NEAREST_MINUTES = R.string.slot_nearest_minutes
    @JvmField val SLOT_HOUR_RANGE = R.string.slot_hour_range
    @JvmField val SLOT_STATUS_MBA_NOT_AVAILABLE = R.string.slot_status_mba_not_available
    @JvmField val SLOT_STATUS_UNAVAILABLE = R.string.slot_status_unavailable
    @JvmField val noConnectionTitle = R.string.no_connection_title
    @JvmField val retry = R.string.retry
    @JvmField val applyLabel = R.string.apply_label
}
