/*
 * Describes an error state that asks the user to add a card. It shows a message and a sub-message
 * with one action, and each click on that action runs the supplied addCard callback.
 */
package errorview

import designsystem.AppDrawables
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import com.tortevio.defiwaaoh.DetailChallengeStrings

class AddCardError(addCard: () -> Unit) : DetailedMessageState(
    icon = AppDrawables.icon,
    message = TextResource.NoArgs(DetailChallengeStrings.addCardMessage),
    subMessage = TextResource.NoArgs(DetailChallengeStrings.addCardSubMessage),
    firstAction = DialogAction(
        actionId = DetailChallengeStrings.addCardActionLabel,
        onClick = { addCard() },
    ),
)
