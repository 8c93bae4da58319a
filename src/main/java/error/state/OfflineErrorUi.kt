/*
 * Builds the offline icon-message state from CommonStrings resources, handing retryAction
 * unchanged to its only action.
 */
package error.state

import app.res.CommonStrings
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource

class OfflineErrorUi(
    retryAction: () -> Unit,
) : IconMessageState(
    message = TextResource.NoArgs(CommonStrings.offlineErrorMessage),
    action = DialogAction(CommonStrings.offlineErrorAction, retryAction)
)
