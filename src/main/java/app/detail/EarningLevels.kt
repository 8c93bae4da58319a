/*
 * Shows up to three earning levels side by side in a centered row, built from the first three
 * entries of the dialog args' steps. Each step that exists becomes a GainLevelUi and is drawn by
 * GainLevel. That GainLevelUi holds the level's icon string and number, its target and reward
 * formatted into string resources, and a color. The color is the theme success color when the step
 * is reached and black otherwise. Thin light-gray vertical dividers separate neighbouring levels.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortevio.core.route.dialog.DetailChallengeBottomSheetDialogArgs
import com.tortevio.defiwaaoh.R
import app.util.formatAmount
import theme.R as ThemeR

@Composable
fun EarningLevels(data: DetailChallengeBottomSheetDialogArgs) {
    // getOrNull returns null past the end of the list, so a list with fewer than three steps shows
    // fewer levels instead of throwing; steps past index 2 are never shown.
    val levelOneStep = data.steps.getOrNull(0)
    val levelTwoStep = data.steps.getOrNull(1)
    val levelThreeStep = data.steps.getOrNull(2)

    // IntrinsicSize.Min gives the row a bounded height taken from its children, so the
    // fillMaxHeight dividers have a height to fill. Since each GainLevel has a fixed 135 dp size,
    // the dividers match that.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The three level blocks differ only in step index, icon string and level number; a change
        // to one block usually has to be repeated in the other two.
        levelOneStep?.let {
            GainLevel(
                data = GainLevelUi(
                    iconString = stringResource(R.string.detail_challenge_gain_level_one_icon),
                    levelNumber = 1,
                    amountToSpend = stringResource(
                        R.string.detail_challenge_gain_level_amount_to_spend,
                        it.target.formatAmount(),
                    ),
                    gain = stringResource(
                        R.string.detail_challenge_gain_level_gain,
                        it.reward.formatAmount(),
                    ),
                    gainColor = if (it.isReached) colorResource(ThemeR.color.success) else Color.Black,
                )
            )
        }
        levelTwoStep?.let {
            // The divider is inside the let, so it is drawn only when the level it precedes
            // exists; with two steps the row is level, divider, level, and no divider trails at
            // the end.
            Divider(modifier = Modifier.fillMaxHeight().width(1.dp), color = Color.LightGray)

            GainLevel(
                data = GainLevelUi(
                    iconString = stringResource(R.string.detail_challenge_gain_level_two_icon),
                    levelNumber = 2,
                    amountToSpend = stringResource(
                        R.string.detail_challenge_gain_level_amount_to_spend,
                        it.target.formatAmount(),
                    ),
                    gain = stringResource(
                        R.string.detail_challenge_gain_level_gain,
                        it.reward.formatAmount(),
                    ),
                    gainColor = if (it.isReached) colorResource(ThemeR.color.success) else Color.Black,
                )
            )

        }
        levelThreeStep?.let {

            Divider(modifier = Modifier.fillMaxHeight().width(1.dp), color = Color.LightGray)
            GainLevel(
                data = GainLevelUi(
                    iconString = stringResource(R.string.detail_challenge_gain_level_three_icon),
                    levelNumber = 3,
                    amountToSpend = stringResource(
                        R.string.detail_challenge_gain_level_amount_to_spend,
                        it.target.formatAmount(),
                    ),
                    gain = stringResource(
                        R.string.detail_challenge_gain_level_gain,
                        it.reward.formatAmount(),
                    ),
                    gainColor = if (it.isReached) colorResource(ThemeR.color.success) else Color.Black,
                )
            )

        }
    }
}
