/*
 * Describes the second retry error state, with the shared icon, its own message and one retry
 * action. That action calls the supplied callback each time it is clicked.
 */
package errorview

import designsystem.AppDrawables
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import com.tortevio.defiwaaoh.DetailChallengeStrings

class RetryCardTwo(retryAction: () -> Unit) : DetailedMessageState(
    icon = AppDrawables.icon,
    message = TextResource.NoArgs(DetailChallengeStrings.retryCardTwoMessage),
    firstAction = DialogAction(
        actionId = DetailChallengeStrings.retryActionLabel,
        onClick = { retryAction() },
    ),
)
