/*
 * Fixes a full-screen error layout of icon, title, sub-message and one action, all from constant
 * resources, so retryAction is the only thing that varies between instances.
 */
package error.state

import app.res.CarouselColors
import app.res.CommonStrings
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource

class FullScreenErrorUi(
    retryAction: () -> Unit,
) : DetailedMessageState(
    icon = CarouselColors.fullScreenErrorIcon,
    message = TextResource.NoArgs(CommonStrings.fullScreenErrorTitle),
    subMessage = TextResource.NoArgs(CommonStrings.fullScreenErrorMessage),
    firstAction = DialogAction(CommonStrings.fullScreenErrorAction, { retryAction() })
)
