/*
 * Shows how long remains in a challenge as a heading above three cards for days, hours and
 * minutes. RemainingTime picks which period to show and which heading to use, then builds one
 * RemainingTimeUi per unit. Each RemainingTimeUi goes to DashboardDateBox, which draws the number
 * and its label side by side in a bordered white card.
 */
package dashboard.compose

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.tortevio.defiwaaoh.R

import kotlinx.datetime.DateTimePeriod

import app.design.contentPadding
import app.ui.compose.defaultPadding
import app.ui.compose.smallPadding
import theme.AppText
import theme.AppTextType

@Composable
fun DashboardDateBox(
    remainingTimeUi: RemainingTimeUi
) {

    // The border and the background use the same 20.dp rounded shape, so the white fill stays
    // inside the rounded corners. The padding comes after both, so it insets the text inside the
    // card rather than outside it.
    Box(
        modifier = Modifier
            .border(1.dp, Color.LightGray, RoundedCornerShape(20.dp))
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(contentPadding())
    ) {
        // spacedBy puts a fixed smallPadding gap between the number and the label, and centres the
        // pair when the row is wider than its content.
        Row(
            horizontalArrangement = Arrangement.spacedBy(smallPadding(), Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The number is shown as a plain integer with no zero padding or formatting, so 5
            // shows as "5".
            AppText(
                text = remainingTimeUi.number.toString(),
                type = AppTextType.Headline6,
                style = TextStyle(fontWeight = FontWeight.ExtraBold)
            )
            AppText(
                text = remainingTimeUi.text,
                type = AppTextType.Subtitle1
            )
        }
    }

}

@Composable
fun RemainingTime(
    remainingDuration: DateTimePeriod,
    challengeAwaitingDuration: DateTimePeriod,
    isStarting: Boolean
) {

    // The check is true only when the awaiting period equals the empty DateTimePeriod(). Any
    // non-zero part, even just seconds, counts as still awaiting the start.
    val hasNoAwaitingDuration = challengeAwaitingDuration == DateTimePeriod()

    // While the challenge is still awaited, show the time until it starts
    val durationToDisplay = if (hasNoAwaitingDuration) {
        remainingDuration
    } else {
        challengeAwaitingDuration
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = defaultPadding(), vertical = contentPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // isStarting is checked first, so the "starting" heading wins even when an awaiting period
        // is present. Otherwise the heading follows the same awaiting check that chose
        // durationToDisplay above.
        AppText(
            text = if (isStarting) {
                stringResource(R.string.challenge_starting)
            } else {
                if (hasNoAwaitingDuration) {
                    stringResource(R.string.challenge_ends_in)
                } else {
                    stringResource(R.string.challenge_starts_in)
                }
            },
            type = AppTextType.Headline6,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )

        // The Spacer has no size of its own. Padding on all sides makes it twice smallPadding
        // tall, which sets the gap between the heading and the cards.
        Spacer(modifier = Modifier.padding(smallPadding()))

        Row(
            horizontalArrangement = Arrangement.spacedBy(contentPadding(), Alignment.CenterHorizontally)
        ) {

            // Only the days, hours and minutes parts of the period are shown. For example, 1 month
            // 2 days 3 hours 45 minutes 30 seconds shows as 2, 3 and 45, and the months and
            // seconds are never displayed.
            DashboardDateBox(
                remainingTimeUi = RemainingTimeUi(
                    number = durationToDisplay.days,
                    text = stringResource(R.string.days)
                )
            )

            DashboardDateBox(
                remainingTimeUi = RemainingTimeUi(
                    number = durationToDisplay.hours,
                    text = stringResource(R.string.hours)
                )
            )

            DashboardDateBox(
                remainingTimeUi = RemainingTimeUi(
                    number = durationToDisplay.minutes,
                    text = stringResource(R.string.minutes)
                )
            )

        }

    }
}
