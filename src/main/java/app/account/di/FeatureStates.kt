package app.account.di

import com.tortevio.R

/**
 * The texts of the retry and server error views (app/error/retry).
 */
object FeatureStates {
    @JvmField val RETRY_ERROR_MESSAGE = R.string.an_error_occured_please_try_again
    @JvmField val RETRY_BUTTON_TITLE = R.string.retry
    @JvmField val SERVER_ERROR_MESSAGE = R.string.server_error_message
    @JvmField val SERVER_ERROR_SUB_MESSAGE = R.string.an_error_occured_please_try_again
    @JvmField val SERVER_RETRY_BUTTON_TITLE = R.string.server_error_action
}
