/*
 * Detailed message state for errors, with a drawable id, a title, a message and a retry action.
 */
package ui.error.states

import app.ids.layout.DrawableIds
import app.plp.ids.StringIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource

/**
 * All four arguments are positional, so their order must match the parent constructor.
 */
class RetryErrorState(retryAction: () -> Unit) : DetailedMessageState(
    DrawableIds.resId,
    TextResource.NoArgs(StringIds.errorTitle),
    TextResource.NoArgs(StringIds.errorMessage),
    DialogAction(StringIds.errorAction, retryAction)
)
