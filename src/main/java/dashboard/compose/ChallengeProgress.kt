/*
 * Draws a white rounded card summarizing challenge progress from a read-only UI model. An outlined
 * inner panel holds the earned amount and two counters, and a footer below it shows the
 * last-update text and an underlined "more information" link. Data only flows from `data` into
 * text; the one event leaving the card is a tap on the link, which hands
 * `data.moreInformationsUrl` to `actionState.onMoreInformationsClick`.
 */
package dashboard.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi
import app.dashboard.inject.DashboardBeltalixActionState
import app.ui.compose.ButtonColors
import app.ui.compose.defaultPadding
import app.ui.compose.highPadding
import app.ui.compose.mediumPadding
import app.ui.compose.smallPadding
import theme.AppText
import theme.AppTextType
import icons.R as IconsR
import app.util.formatAmount

/**
 * Holds no state and remembers nothing, so every value shown is read from `data` on each
 * composition and a new model passed by the caller simply redraws the card.
 */
@Composable
fun ChallengeProgress(
    data: DashboardBeltalixChallengeUi,
    actionState: DashboardBeltalixActionState,
) {

    // Modifier order matters here: the background is applied before the padding, so the white
    // 40.dp rounded fill covers the full width and the padding only insets the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(40.dp))
            .padding(
                horizontal = defaultPadding(),
                vertical = smallPadding(),
            ),
    ) {
        // Border and background share the same 40.dp shape so the grey outline and the fill follow
        // one curve; this Box adds no padding, so each row inside supplies its own inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, Color.LightGray, RoundedCornerShape(40.dp))
                .background(color = Color.White, shape = RoundedCornerShape(40.dp)),
        ) {
            Column {
                // Amount already earned
                Row(
                    modifier = Modifier
                        .padding(smallPadding())
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon and label are grouped in their own Row so that the parent's
                    // SpaceBetween keeps them together on the left and pushes the amount to the
                    // right edge.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null contentDescription leaves the icon out of accessibility output,
                        // so the label beside it carries the meaning; the tint recolors the
                        // drawable to the primaryDark text color.
                        Image(
                            painter = painterResource(IconsR.drawable.ic_earnings),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = smallPadding())
                                .size(40.dp),
                            colorFilter = ColorFilter.tint(ButtonColors.primaryDark),
                        )
                        AppText(
                            modifier = Modifier.padding(start = defaultPadding()),
                            text = stringResource(R.string.you_already_earn_this_as_cagnotte_waal_challenge),
                            type = AppTextType.Body1,
                            style = TextStyle(color = ButtonColors.primaryDark),
                        )
                    }
                    // The amount text comes from the formatAmount extension applied to
                    // amountEarnedBeltalixChallenge; the end padding keeps it clear of the rounded
                    // border on the right.
                    AppText(
                        modifier = Modifier.padding(end = mediumPadding()),
                        text = data.amountEarnedBeltalixChallenge.formatAmount(),
                        type = AppTextType.Headline5,
                        style = TextStyle(
                            color = ButtonColors.primaryDark,
                            fontWeight = FontWeight.ExtraBold,
                        ),
                    )
                }
                // Selected and finished challenge counters
                Row(
                    modifier = Modifier
                        .padding(smallPadding())
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The pill uses a 30.dp radius, smaller than the card's 40.dp, and its
                        // inner padding keeps the count off the grey outline.
                        Box(
                            modifier = Modifier
                                .border(1.dp, Color.LightGray, RoundedCornerShape(30.dp))
                                .background(color = Color.White, shape = RoundedCornerShape(30.dp))
                                .padding(smallPadding()),
                        ) {
                            // The two texts sit side by side with no gap, so a selected count of 3
                            // and a max of 5 read as "3/5", with the first number in the larger
                            // Headline5 type and the "/5" part in Body1.
                            Row {
                                AppText(
                                    text = data.selectedChallengesCount.toString(),
                                    type = AppTextType.Headline5,
                                    style = TextStyle(fontWeight = FontWeight.Bold),
                                )

                                // The slash is added by the string template rather than a string
                                // resource, so the denominator shows as "/5" for a
                                // maxChallengesCount of 5 in every locale.
                                AppText(
                                    text = "/${data.maxChallengesCount}",
                                    type = AppTextType.Body1,
                                    style = TextStyle(fontWeight = FontWeight.Bold),
                                )
                            }
                        }
                        AppText(
                            modifier = Modifier.padding(start = smallPadding()),
                            text = stringResource(R.string.completed_challenges_at_the_end_of_the_month),
                            type = AppTextType.Body2,
                            style = TextStyle(color = ButtonColors.primary),
                        )
                    }

                    // The end padding mirrors the left group's inset so this second counter does
                    // not touch the card's right border.
                    Row(
                        modifier = Modifier.padding(end = smallPadding()),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .border(1.dp, Color.LightGray, RoundedCornerShape(30.dp))
                                .background(color = Color.White, shape = RoundedCornerShape(30.dp))
                                .padding(smallPadding()),
                        ) {
                            // Unlike the first pill, this one shows only finishedChallengesCount,
                            // with no maximum next to it.
                            AppText(
                                text = data.finishedChallengesCount.toString(),
                                type = AppTextType.Headline5,
                                style = TextStyle(fontWeight = FontWeight.Bold),
                            )
                        }
                        AppText(
                            modifier = Modifier.padding(start = smallPadding()),
                            text = stringResource(R.string.if_all_completed_challenges),
                            type = AppTextType.Body2,
                            style = TextStyle(color = ButtonColors.primary),
                        )
                    }
                }
            }
        }
        // The Spacer has no size of its own, so padding on all sides gives it a height and a width
        // of twice highPadding; the height is what separates the panel from the footer.
        Spacer(modifier = Modifier.padding(highPadding()))
        // spacedBy with CenterHorizontally puts a smallPadding gap between the two footer texts
        // and centers the pair as a group in the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(smallPadding(), Alignment.CenterHorizontally),
        ) {
            // lastBeltalixChallengeUpdate is passed as a format argument into the placeholder of the
            // last_update string.
            AppText(
                text = stringResource(R.string.last_update, data.lastBeltalixChallengeUpdate),
                type = AppTextType.Body1,
                style = TextStyle(color = ButtonColors.primary),
            )
            // The clickable modifier makes the whole text bounds the tap target, and the underline
            // is the only visual sign that the text is a link.
            AppText(
                modifier = Modifier
                    .clickable {
                        // The URL is passed unchanged to the callback held by actionState; this
                        // composable does no navigation itself, so what a tap does is decided by
                        // whoever supplies the callback.
                        actionState
                            .onMoreInformationsClick
                            .invoke(data.moreInformationsUrl)
                    },
                text = stringResource(R.string.more_informations),
                type = AppTextType.Body1,
                style = TextStyle(
                    color = ButtonColors.primary,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }
}
