/*
 * Describes the third retry error state, which has the shared icon and its own message. Its single
 * action uses the retry label and calls the supplied callback on each click.
 */
package errorview

import designsystem.AppDrawables
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import com.tortevio.defiwaaoh.DetailChallengeStrings

class RetryCardThree(retryAction: () -> Unit) : DetailedMessageState(
    icon = AppDrawables.icon,
    message = TextResource.NoArgs(DetailChallengeStrings.retryCardThreeMessage),
    firstAction = DialogAction(
        actionId = DetailChallengeStrings.retryActionLabel,
        onClick = { retryAction() },
    ),
)
