/*
 * Re-exposes eight string resource ids from R as static fields via @JvmField; each value is the
 * int id, not the text, and must go through a Resources lookup to yield a string.
 */
package app.res

import com.tortevio.R

object CommonStrings {
    @JvmField val emptyStateMessage = R.string.empty_state_message
    @JvmField val emptyStateAction = R.string.empty_state_action
    @JvmField val offlineErrorMessage = R.string.offline_error_message
    @JvmField val offlineErrorAction = R.string.offline_error_action
    @JvmField val fullScreenErrorTitle = R.string.full_screen_error_title
    @JvmField val fullScreenErrorMessage = R.string.full_screen_error_message
    @JvmField val fullScreenErrorAction = R.string.full_screen_error_action
    @JvmField val shareApp = R.string.share_app
}
