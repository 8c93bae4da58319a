/*
 * Builds the challenge section of a dashboard screen from a DashboardBeltalixChallengeUi snapshot.
 * The header shows the banner image, progress, remaining time or an ended message, two dismissible
 * banners, an add button and a section title. The insert row lays out up to two challenges side by
 * side, and the footer adds the sponsorship widget, a redirect banner and the other services. User
 * actions are not handled here: each one is forwarded to a lambda held by an action state object.
 * The only local state is whether the add-challenge bottom sheet is open; dismissing that sheet
 * closes it and asks the caller to reload the data.
 */
package dashboard.compose

import app.dashboard.inject.ChallengeActionState
import app.dashboard.inject.DashboardBeltalixActionState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.model.ChallengeUi
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi
import app.design.verySmallPadding
import app.ui.compose.ButtonPrimary
import app.ui.compose.NotificationBanner
import app.ui.compose.defaultPadding
import app.ui.compose.highPadding
import app.ui.compose.smallPadding
import theme.AppText
import theme.AppTextType
import app.util.formatAmount
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlin.time.Duration
import kotlinx.datetime.DateTimePeriod
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import colors.R as ColorsR
import icons.R as IconsR

/**
 * Draws two equal-width slots, one per challenge. Each Box is drawn even when its challenge is
 * null, so a lone challenge keeps half the width and its slot does not stretch. Both inserts get
 * the same duration, ids and enabled flag, and campaignId is passed on as untieNotsIdIndex. The
 * buttons are enabled only while currentIndex < challengesBlockSize: index 2 with block size 3
 * enables them, and index 3 with size 3 disables both.
 */
@Composable
internal fun ChallengeInsertRow(
    challenge: ChallengeUi?,
    otherChallenge: ChallengeUi?,
    challengeRemainingDuration: DateTimePeriod,
    untieNotsId: String,
    campaignId: Int,
    actionState: ChallengeActionState,
    onDismissModal: () -> Unit,
    currentIndex: Int,
    challengesBlockSize: Int,
) {
    Row(
        modifier = Modifier.padding(bottom = highPadding()),
        horizontalArrangement = Arrangement.spacedBy(smallPadding()),
    ) {
        // weight(1f) on both boxes splits the row width evenly after the spacedBy gap. Start
        // padding here and end padding on the second box inset only the outer edges.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .padding(start = smallPadding()),
        ) {
            // A null challenge draws nothing inside the box, but the box still takes its share of
            // the width.
            challenge?.let {
                DefiBeltalixInsert(
                    it,
                    challengeRemainingDuration = challengeRemainingDuration,
                    untieNotsId = untieNotsId,
                    untieNotsIdIndex = campaignId,
                    actionState = actionState,
                    onDismissModal = onDismissModal,
                    isButtonEnabled = currentIndex < challengesBlockSize,
                )
            }
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .padding(end = smallPadding()),
        ) {
            otherChallenge?.let {
                DefiBeltalixInsert(
                    it,
                    challengeRemainingDuration = challengeRemainingDuration,
                    untieNotsId = untieNotsId,
                    untieNotsIdIndex = campaignId,
                    actionState = actionState,
                    onDismissModal = onDismissModal,
                    isButtonEnabled = currentIndex < challengesBlockSize,
                )
            }
        }
    }
}


/**
 * The sponsorship header and widget appear only when challengeSponsorship is non-null. The
 * redirect banner and other services are always drawn after it.
 */
@Composable
internal fun ChallengesFooter(
    data: DashboardBeltalixChallengeUi,
    actionState: DashboardBeltalixActionState,
) {
    data.challengeSponsorship?.let { sponsorshipChallengeUi ->
        AppText(
            modifier = Modifier.padding(defaultPadding()),
            text = stringResource(id = R.string.defi_sponsorship_header),
            type = AppTextType.Subtitle1,
            style = ComposeTextStyle(fontWeight = FontWeight.Bold),
        )
        val untieNotsId = data.untieNotsId
        val campaignId = data.campaignId
        val shareCode = sponsorshipChallengeUi.shareCodeUrl
        val progressValue = sponsorshipChallengeUi.progress
        val maxSponsorshipValue = sponsorshipChallengeUi.maxSponsorship
        val progressStateUi = sponsorshipChallengeUi.progressState
        val rewardsValue = sponsorshipChallengeUi.maxReward
        val challengeRemainingDuration = data.challengeRemainingDuration
        // The widget state takes its ids from the parent data and its progress, reward and share
        // code from the sponsorship. The description formats maxSponsorship as is and maxReward
        // through formatAmount. Sharing sends the share code URL, and the confirm dialog passes
        // its three values to the action state unchanged.
        val sponsorBonusUiState = BonusWidgetUi(
            untieNotsId = untieNotsId,
            campaignId = campaignId,
            imgUrl = null,
            title = stringResource(id = R.string.defi_sponsorship_title),
            description = stringResource(
                id = R.string.defi_sponsorship_description,
                sponsorshipChallengeUi.maxSponsorship,
                sponsorshipChallengeUi.maxReward.formatAmount(),
            ),
            shareCodeUrl = shareCode,
            progress = progressValue,
            maxSponsorship = maxSponsorshipValue,
            progressStateUi = progressStateUi,
            maxReward = rewardsValue,
            challengeRemainingDuration = challengeRemainingDuration,
            buttonShareOnClick = {
                actionState.onShareSponsorshipClick.invoke(
                    sponsorshipChallengeUi.shareCodeUrl,
                )
            },
            onConfirmSponsorshipCodeDialog = { uNotsId, cId, pCode ->
                actionState.onConfirmSponsorshipCodeDialog.invoke(uNotsId, cId, pCode)
            },
        )
        BonusWidgetCompose(sponsorBonusUiState)
    }
    // Receives the future flag so the banner can match the current kind of challenge. Clicks are
    // handled by the action state.
    RedirectBanner(actionState.isFutureChallenge, actionState.onClickRedirectBanner)
    OtherServicesBeltalixChallenge(data, actionState)
}

/**
 * Lays out the header top to bottom. The image and title switch on isFutureChallenge, and progress
 * is hidden for future challenges. A zero remaining period replaces the countdown with an ended
 * message and hides the add button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChallengesHeader(
    data: DashboardBeltalixChallengeUi,
    actionState: DashboardBeltalixActionState,
    challengesActionState: ChallengeActionState,
) {
    // No time left on the current challenge
    val isChallengeEnded = data.challengeRemainingDuration == DateTimePeriod(0, 0, 0)
    // Both banner flags come from the latest data on every recomposition. When the caller clears a
    // flag after a close callback, AnimatedVisibility runs its fade and shrink exit instead of
    // removing the banner at once.
    val isMaxBannerVisible = rememberUpdatedState(data.isMaxChallengeBannerVisible)
    val isInfoBannerVisible = rememberUpdatedState(data.showInfoBannerChallengeNotStarted)
    // Drives the bottom sheet. It is set true by the add button and false by the sheet's dismiss.
    // It uses remember, so it lasts across recompositions but not across a configuration change.
    var isExpanded by remember {
        mutableStateOf(false)
    }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Recomputed on every recomposition as now plus the awaiting period. The period's ISO text is
    // parsed as a Duration, so a one-day period "P1D" adds 86400 seconds.
    val startDate = LocalDateTime.now()
        .plusSeconds(Duration.parse(data.challengeAwaitingDuration.toString()).inWholeSeconds)
    Column {
        // A future challenge gets its own header drawable, and the current one gets the standard
        // header.
        Image(
            painter = painterResource(
                id = if (actionState.isFutureChallenge) {
                    R.drawable.header_future_challenge
                } else {
                    R.drawable.header_challenge
                },
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.padding(verySmallPadding()))
        // Progress is meaningless before a challenge starts, so only current challenges show it.
        if (!actionState.isFutureChallenge) {
            ChallengeProgress(data, actionState)
        }
        // DateTimePeriod equality compares every component, so only an all-zero period counts as
        // ended.
        if (!isChallengeEnded) {
            RemainingTime(
                data.challengeRemainingDuration,
                data.challengeAwaitingDuration,
                actionState.isFutureChallenge,
            )
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    text = stringResource(id = R.string.challenge_no_remaining_time),
                    type = AppTextType.Subtitle1,
                    style = ComposeTextStyle(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
        // The text fills the day of month and the full month name of startDate. The month name is
        // always in French, whatever the device locale: a start date on 5 March gives 5 and
        // "mars". Closing only reports the data to the action state, so the banner stays until the
        // caller clears showInfoBannerChallengeNotStarted.
        AnimatedVisibility(
            visible = isInfoBannerVisible.value,
            exit = fadeOut() + shrinkVertically(),
        ) {
            Box(modifier = Modifier.padding(defaultPadding())) {
                NotificationBanner(
                    backgroundColor = colorResource(id = ColorsR.color.info_banner_background),
                    borderColor = colorResource(id = ColorsR.color.info_banner_border),
                    icon = painterResource(id = IconsR.drawable.ic_info),
                    iconColorFilter = ColorFilter.tint(colorResource(id = ColorsR.color.info_banner_icon)),
                    text = stringResource(
                        id = R.string.info_banner_challenge_not_started,
                        startDate.dayOfMonth,
                        startDate.month.getDisplayName(TextStyle.FULL, Locale.FRANCE).toString(),
                    ),
                    textColor = colorResource(id = ColorsR.color.info_banner_text),
                    isClosable = true,
                    closeIconColor = colorResource(id = ColorsR.color.info_banner_icon),
                    onClose = {
                        actionState.onCloseInfoBannerChallengeNotStarted.invoke(data)
                    },
                )
            }
        }
        // Same closing flow as the info banner, driven by isMaxChallengeBannerVisible. Its icon
        // gets no tint, and one colour serves the border, text and close icon.
        AnimatedVisibility(
            visible = isMaxBannerVisible.value,
            exit = fadeOut() + shrinkVertically(),
        ) {
            Box(modifier = Modifier.padding(defaultPadding())) {
                NotificationBanner(
                    backgroundColor = colorResource(id = ColorsR.color.max_banner_background),
                    borderColor = colorResource(id = ColorsR.color.max_banner_content),
                    icon = painterResource(id = IconsR.drawable.ic_info),
                    text = stringResource(id = R.string.info_banner_max_challenges),
                    textColor = colorResource(id = ColorsR.color.max_banner_content),
                    isClosable = true,
                    closeIconColor = colorResource(id = ColorsR.color.max_banner_content),
                    onClose = {
                        actionState.onMaxChallengeBannerClose.invoke(data)
                    },
                )
            }
        }
        // Shown only when time remains and the data allows another challenge. A click opens the
        // sheet and also notifies the action state.
        if (!isChallengeEnded && data.canAddChallenge) {
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = highPadding(), end = highPadding()),
                textRes = R.string.add_challenge,
                onClick = {
                    isExpanded = true
                    actionState.onAddChallengeButtonClick.invoke()
                },
                iconRes = R.drawable.ic_add,
                shape = Color.White,
            )
        }
        // Future challenges get a fixed title. Current ones get a title formatted with
        // selectedChallengesCount.
        AppText(
            modifier = Modifier
                .padding(defaultPadding())
                .padding(bottom = smallPadding()),
            text = if (actionState.isFutureChallenge) {
                stringResource(id = R.string.challenge_title_future)
            } else {
                stringResource(id = R.string.challenge_title_selected, data.selectedChallengesCount)
            },
            type = AppTextType.Subtitle1,
            style = ComposeTextStyle(fontWeight = FontWeight.Bold),
        )
        /** Start Add Challenge Bottom Sheet **/
        if (isExpanded) {
            // The sheet gets the challenge action state, not the dashboard one. Its dismiss closes
            // the sheet and calls reloadData, so the header rebuilds with any challenges that were
            // added.
            AddChallengesBottomSheet(
                data = data,
                actionState = challengesActionState,
                sheetState = sheetState,
                onDismiss = {
                    isExpanded = false
                    actionState.reloadData.invoke()
                },
            )
        }
        /** End Add Challenge Bottom Sheet **/
    }
}
