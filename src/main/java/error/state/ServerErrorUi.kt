/*
 * Builds the server-error icon-message state: one fixed message from StringResources and one
 * action that passes retryAction through unchanged.
 */
package error.state

import app.order.common.StringResources
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource

class ServerErrorUi(
    retryAction: () -> Unit,
) : IconMessageState(
    message = TextResource.NoArgs(StringResources.serverErrorMessage),
    action = DialogAction(StringResources.serverErrorAction, retryAction)
)
