/*
 * Shows a bold subtitle and then a centered column of two service entries, each built from a
 * ServiceEntryUi with an icon, a title and a description. Tapping an entry passes a URL from data
 * to actionState: the FAQ entry sends faqUrl and the history entry sends historyUrl. The
 * composable keeps no state, and what happens with the URL is left to the action state's handlers.
 */
package dashboard.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi
import app.ui.compose.mediumPadding
import app.ui.compose.smallPadding
import theme.AppText
import theme.AppTextType
import app.dashboard.inject.DashboardBeltalixActionState

@Composable
fun OtherServicesBeltalixChallenge(
    data: DashboardBeltalixChallengeUi,
    actionState: DashboardBeltalixActionState,
) {
    // With no wrapping layout here, this title and the Column below go straight into the caller's
    // layout, so the column's centering and spacing do not apply to the title.
    AppText(
        modifier = Modifier.padding(mediumPadding()),
        text = stringResource(R.string.beltalix_challenge_other_services_title),
        type = AppTextType.Subtitle1,
        style = TextStyle(fontWeight = FontWeight.Bold),
    )

    // spacedBy adds the medium gap only between the two entries, not before the first or after the
    // last.
    Column(
        modifier = Modifier.padding(smallPadding()),
        verticalArrangement = Arrangement.spacedBy(mediumPadding()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The click lambda captures data from this composition and reads faqUrl only when the
        // entry is tapped.
        ServiceEntry(
            ServiceEntryUi(
                startIcon = R.drawable.ic_faq,
                title = stringResource(R.string.beltalix_challenge_faq_entry),
                description = stringResource(R.string.beltalix_challenge_faq_entry_description),
                onClick = {
                    actionState.onBeltalixFaqEntryClick(data.faqUrl)
                },
            )
        )

        // Same pattern as the FAQ entry, but it sends historyUrl to the history handler.
        ServiceEntry(
            ServiceEntryUi(
                startIcon = R.drawable.ic_history,
                title = stringResource(R.string.beltalix_challenge_history_entry),
                description = stringResource(R.string.beltalix_challenge_history_entry_description),
                onClick = {
                    actionState.onBeltalixHistoryEntryClick(data.historyUrl)
                },
            )
        )
    }
}
