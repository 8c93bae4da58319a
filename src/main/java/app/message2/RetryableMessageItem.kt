/*
 * Error message showing the retry icon and status text, with a retry button that runs retryClick.
 */
package app.message2

import android.content.Context
import labels.ActionLabel
import app.error4.ErrorMessage
import app.order.common.ColorResources
import app.order.common.StringResources
import java.lang.ref.WeakReference

/**
 * Both strings are resolved once, and a cleared context leaves them null.
 */
class RetryableMessageItem(
    context: WeakReference<Context>,
    retryClick: () -> Unit
) : ErrorMessage(
    icon = ColorResources.retryStatusIcon,
    title = context.get()?.getString(StringResources.retryStatusText),
    retryButtonTitle = context.get()?.getString(ActionLabel.retry),
    retryAction = retryClick
)
