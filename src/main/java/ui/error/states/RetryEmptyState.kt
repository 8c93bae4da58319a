/*
 * Detailed message state for the empty case, with the retry icon, one message text and a retry
 * action.
 */
package ui.error.states

import app.plp.ids.StringIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import designsystem.AppDrawables

/**
 * Only the first action is set, and it is passed by name.
 */
class RetryEmptyState(retryAction: () -> Unit) : DetailedMessageState(
    AppDrawables.retryIcon,
    TextResource.NoArgs(StringIds.emptyMessage),
    firstAction = DialogAction(StringIds.emptyAction, retryAction)
)
