/*
 * Describes an error state with the shared icon, the first retry message and a single retry action
 * that calls the supplied callback on each click, with no sub-message.
 */
package errorview

import designsystem.AppDrawables
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import com.tortevio.defiwaaoh.DetailChallengeStrings

class RetryCardOne(retryAction: () -> Unit) : DetailedMessageState(
    icon = AppDrawables.icon,
    message = TextResource.NoArgs(DetailChallengeStrings.retryCardOneMessage),
    firstAction = DialogAction(
        actionId = DetailChallengeStrings.retryActionLabel,
        onClick = { retryAction() },
    ),
)
