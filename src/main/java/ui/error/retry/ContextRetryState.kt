package ui.error.retry

import android.content.Context
import app.error4.ErrorMessage
import resources.ErrorDrawables
import resources.ErrorStrings

/**
 * Retry error whose title and message are read from [context]; both are null without a context.
 */
internal class ContextRetryState(
    private val context: Context?,
    retryAction: () -> Unit
) : ErrorMessage(
    icon = ErrorDrawables.icon,
    title = context?.getString(ErrorStrings.title),
    description = context?.getString(ErrorStrings.message),
    retryAction = retryAction
)
