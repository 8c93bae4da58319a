/*
 * Shows the challenge dashboard as one scrolling list. It starts with a header item, then lists
 * the selected challenges paired into rows, and ends with a footer. The header and footer receive
 * the dashboard action state, while each row receives the challenge action state along with shared
 * values from data such as the remaining duration and campaign id.
 */
package dashboard.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.inject.DashboardBeltalixActionState
import app.dashboard.inject.ChallengeActionState
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi

@Composable
fun DashboardMainContainer(
    data: DashboardBeltalixChallengeUi,
    actionState: DashboardBeltalixActionState,
    challengeActionState: ChallengeActionState,
) {
    // Selected challenges are shown two per row
    val rows = data.challengesSelected.windowed(2, 2, true)

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            ChallengesHeader(
                data = data,
                actionState = actionState,
                challengesActionState = challengeActionState,
            )
        }
        // windowed with step 2 and partial windows keeps a lone last item, so five challenges give
        // rows [a,b], [c,d], [e]. getOrNull(1) then yields null for the last row's second slot,
        // and an empty list adds no rows. Every row receives the same currentIndex, which is the
        // total selected count.
        items(rows) { rowChallenges ->
            ChallengeInsertRow(
                challenge = rowChallenges.getOrNull(0),
                otherChallenge = rowChallenges.getOrNull(1),
                challengeRemainingDuration = data.challengeRemainingDuration,
                untieNotsId = data.untieNotsId,
                campaignId = data.campaignId,
                actionState = challengeActionState,
                onDismissModal = {},
                currentIndex = data.challengesSelected.size,
                challengesBlockSize = data.maxChallengesCount,
            )
        }
        item {
            ChallengesFooter(
                data = data,
                actionState = actionState,
            )
        }
    }
}
