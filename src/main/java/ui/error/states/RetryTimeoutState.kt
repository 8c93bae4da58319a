/*
 * Detailed message state for timeouts, with the retry icon, one message and a retry action.
 */
package ui.error.states

import app.plp.ids.StringIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import designsystem.AppDrawables

/**
 * Built the same way as RetryEmptyState; only the StringIds texts differ.
 */
class RetryTimeoutState(retryAction: () -> Unit) : DetailedMessageState(
    AppDrawables.retryIcon,
    TextResource.NoArgs(StringIds.timeoutMessage),
    firstAction = DialogAction(StringIds.timeoutAction, retryAction)
)
