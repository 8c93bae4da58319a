/*
 * Fixes an icon, a message and one action into a detailed message state; the action's lambda calls
 * the caller-supplied retryAction.
 */
package error.state

import app.res.CommonStrings
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import designsystem.AppDrawables

class EmptyStateUi(
    retryAction: () -> Unit,
) : DetailedMessageState(
    icon = AppDrawables.emptyStateIcon,
    message = TextResource.NoArgs(CommonStrings.emptyStateMessage),
    firstAction = DialogAction(CommonStrings.emptyStateAction, { retryAction() })
)
