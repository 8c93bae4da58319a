/*
 * Builds an icon-message state for network failure whose single action receives retryAction
 * directly, not wrapped in a new lambda.
 */
package error.state

import app.order.common.StringResources
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource

class NetworkErrorUi(
    retryAction: () -> Unit
) : IconMessageState(
    message = TextResource.NoArgs(StringResources.networkErrorMessage),
    action = DialogAction(StringResources.networkErrorAction, retryAction)

)
