/*
 * Describes the maintenance screen as a detailed message state with icon, title and sub-message,
 * plus one action whose lambda calls retryAction.
 */
package error.state

import app.order.common.StringResources
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import designsystem.AppDrawables

class MaintenanceErrorUi(
    retryAction: () -> Unit,
) : DetailedMessageState(
    icon = AppDrawables.maintenanceIcon,
    message = TextResource.NoArgs(StringResources.maintenanceTitle),
    subMessage = TextResource.NoArgs(StringResources.maintenanceMessage),
    firstAction = DialogAction(StringResources.maintenanceAction, { retryAction() }),
    secondAction = null
)
