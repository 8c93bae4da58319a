package ui.error.states

import app.ids.layout.StringIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import drawables.AppDrawables

/**
 * Same shape as RetryEmptyState, using the timeout texts.
 */
class RetryTimeoutState(retryAction: () -> Unit) : DetailedMessageState(
    AppDrawables.retryIcon,
    TextResource.NoArgs(StringIds.timeoutMessage),
    action = DialogAction(StringIds.timeoutAction, retryAction)
)
