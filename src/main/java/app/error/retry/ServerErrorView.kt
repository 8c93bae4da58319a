package app.error.retry

import app.account.di.FeatureStates
import designsystem.AppDrawables
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource

/**
 * [DetailedMessageState] preconfigured as error view of server error scenario with retry action.
 */
class ServerErrorView(retryAction: () -> Unit) : DetailedMessageState(
    icon = AppDrawables.ERROR_ICON,
    message = TextResource.NoArgs(FeatureStates.SERVER_ERROR_MESSAGE),
    subMessage = TextResource.NoArgs(FeatureStates.SERVER_ERROR_SUB_MESSAGE),
    firstAction = DialogAction(FeatureStates.SERVER_RETRY_BUTTON_TITLE) { retryAction() }
)
