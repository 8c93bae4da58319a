/*
 * Icon-and-message state whose StringIds-labelled button runs the given retry action.
 */
package ui.error.states

import app.plp.ids.StringIds
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource

class RetryButtonState(
    retryAction: () -> Unit
) : IconMessageState(
    message = TextResource.NoArgs(StringIds.buttonMessage),
    action = DialogAction(StringIds.buttonAction, retryAction)
)
