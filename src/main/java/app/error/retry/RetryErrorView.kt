package app.error.retry

import app.account.di.FeatureStates
import designsystem.AppDrawables
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource

/**
 * [DetailedMessageState] preconfigured as error view with retry action.
 */
class RetryErrorView(retryAction: () -> Unit) : DetailedMessageState(
    icon = AppDrawables.ERROR_ICON,
    message = TextResource.NoArgs(FeatureStates.RETRY_ERROR_MESSAGE),
    firstAction = DialogAction(FeatureStates.RETRY_BUTTON_TITLE) { retryAction() }
)
