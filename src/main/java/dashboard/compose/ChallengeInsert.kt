/*
 * Builds the Compose UI of a challenge insert: a header with a status flap, a banner and a title,
 * then a progress block and a footer with the actions. DefiBeltalixInsert puts WaaoohInsertHeader
 * at the top. A weighted spacer pushes WaaoohInsertContent, which wraps InsertProgression, and
 * BeltalixFooter to the bottom. The composables pass one ChallengeUi down and branch on whether it
 * is a Step or a Frequency, on its progressState, and on its isAvailable, isSelected and
 * newSelected flags. The remaining DateTimePeriod is compared with an all-zero period to treat the
 * challenge as over. User actions leave through ChallengeActionState; the only local state is a
 * measured bar width and a dialog flag.
 */
package dashboard.compose

import app.dashboard.inject.ChallengeActionState
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tortevio.core.TextResource
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.calculateProgressOffset
import com.tortevio.defiwaaoh.model.ChallengeUi
import com.tortevio.defiwaaoh.model.ProgressStateUi
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.ui.compose.ButtonCircleIcon
import app.ui.compose.ButtonPrimary
import app.ui.compose.defaultPadding
import app.ui.compose.highPadding
import app.ui.compose.mediumPadding
import app.ui.compose.smallPadding
import theme.AppText
import theme.AppTextType
import app.util.formatAmount
import app.util.formatCurrency
import kotlinx.datetime.DateTimePeriod
import icons.R as IconsR
import theme.R as ThemeR

/**
 * Used only by the logo overlay, at half size: 80dp / 2 gives a 40dp tall logo.
 */
private val logoSize = 80.dp
/**
 * Shared by the status flap and the banner image, so both clip with the same 5dp rounded corners.
 */
val cornerRadius = 5.dp

/**
 * Draws one 16dp progress marker; a 10dp corner radius on a 16dp box is more than half its side,
 * so the shape is a full circle. A reached marker is filled primary with an on_primary ring; an
 * unreached one swaps the two colors.
 */
@Composable
fun Circle(isReached: Boolean) {
    val backgroundColor = if (isReached) ThemeR.color.primary else ThemeR.color.on_primary
    val borderColor = if (isReached) ThemeR.color.on_primary else ThemeR.color.primary
    Column(
        modifier = Modifier
            .size(16.dp)
            .fillMaxWidth()
            .background(colorResource(backgroundColor), RoundedCornerShape(10.dp))
            .border(1.5.dp, colorResource(borderColor), RoundedCornerShape(10.dp))
    ) {
    }
}

@Composable
fun DefiBeltalixFlap(
    challenge: ChallengeUi,
    challengeRemainingDuration: DateTimePeriod
) {
    // The clip comes before the background in the chain, so the colored background is drawn inside
    // the rounded corners.
    val shapeModifier = Modifier.clip(RoundedCornerShape(cornerRadius))
    // A zero remaining period means the challenge is over
    val backgroundColor = if (challengeRemainingDuration != DateTimePeriod(0, 0, 0)) {
        // Color priority while time remains: FINISHED gives success, then available or selected
        // gives primary, otherwise disabled. Once the period is zero the flap is disabled whatever
        // the progress.
        if (challenge.progressState == ProgressStateUi.FINISHED) {
            ThemeR.color.success
        } else if (challenge.isAvailable || challenge.isSelected) {
            ThemeR.color.primary
        } else {
            ThemeR.color.disabled
        }
    } else {
        ThemeR.color.disabled
    }
    Row(
        modifier = shapeModifier
            .background(colorResource(backgroundColor))
            .padding(mediumPadding())
            .fillMaxWidth()
            .height(20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text follows the same priority as the color, so an ended challenge reads as ended
        // even when FINISHED. DateTimePeriod compares all its components, so a period with only
        // hours or minutes left is not equal to the zero period and still counts as running.
        if (challengeRemainingDuration == DateTimePeriod(0, 0, 0)) {
            AppText(
                text = stringResource(R.string.challenge_ended),
                type = AppTextType.Body1,
                style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.bold)))
            )
        } else if (challenge.progressState == ProgressStateUi.FINISHED) {
            AppText(
                text = stringResource(R.string.challenge_finished),
                type = AppTextType.Body1,
                style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.bold)))
            )
        } else if (challenge.isAvailable || challenge.isSelected) {
            // A Frequency shows one bold line with maxReward inserted into the string; a Step
            // shows a regular label followed by a separate bold amount.
            if (challenge is ChallengeUi.Frequency) {
                AppText(
                    text = stringResource(R.string.challenge_frequency_max_reward, challenge.maxReward.formatAmount()),
                    type = AppTextType.Body1,
                    style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.bold)))
                )
            } else if (challenge is ChallengeUi.Step) {
                AppText(
                    text = stringResource(R.string.challenge_step_max_reward_label),
                    type = AppTextType.Body1,
                    style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.regular)))
                )
                AppText(
                    text = challenge.maxReward.formatAmount(),
                    type = AppTextType.Body1,
                    style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.bold)))
                )
            }
        } else {
            // Reached only when time remains, the challenge is not FINISHED, and it is neither
            // available nor selected; uses the smaller Caption type.
            AppText(
                text = stringResource(R.string.challenge_unavailable),
                type = AppTextType.Caption,
                style = TextStyle(color = Color.White, fontFamily = FontFamily(Font(ThemeR.font.bold)))
            )
        }
    }
}

/**
 * Full-screen insert. The header sits at the top and the weighted spacer takes all the free
 * height, so the progression and the footer rest at the bottom. The footer arguments are passed
 * unchanged to BeltalixFooter.
 */
@Composable
fun DefiBeltalixInsert(
    challengeUi: ChallengeUi,
    challengeRemainingDuration: DateTimePeriod,
    untieNotsId: String,
    untieNotsIdIndex: Int,
    actionState: ChallengeActionState,
    onDismissModal: () -> Unit,
    isButtonEnabled: Boolean
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Column {
            WaaoohInsertHeader(challengeUi, challengeRemainingDuration)
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // When the challenge is neither available nor selected, a spacer sized by highPadding
            // replaces the progression, so only the header and footer describe its state.
            if (!challengeUi.isAvailable && !challengeUi.isSelected) {
                Spacer(modifier = Modifier.padding(highPadding()))
            } else {
                WaaoohInsertContent(challengeUi)
            }
            BeltalixFooter(
                challenge = challengeUi,
                challengeRemainingDuration = challengeRemainingDuration,
                untieNotsId = untieNotsId,
                untieNotsIdIndex = untieNotsIdIndex,
                actionState = actionState,
                onDismissModal = onDismissModal,
                isButtonEnabled = isButtonEnabled
            )
        }
    }
}

/**
 * Renders three rows: target labels, a bar with markers on top of it, and reward bubbles. A Step's
 * steps are read by index with getOrNull, so fewer than three steps draw fewer items and any step
 * past the third is ignored. A Frequency has no steps and draws one marker and one bubble.
 */
@Composable
fun InsertProgression(challenge: ChallengeUi) {
    // Holds the measured width of the bar box. It starts at 0dp, so the first frame draws no fill;
    // onGloballyPositioned then writes the real width, and the state change recomposes with the
    // correct bar.
    var maxWidthDp by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Null for a Frequency, which turns every step lookup below into a no-op.
    val steps = (challenge as? ChallengeUi.Step)?.steps

    Column {
        // Exactly three steps spread edge to edge with SpaceBetween; any other count, and a
        // Frequency, use SpaceAround.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = defaultPadding(), bottom = smallPadding(), end = defaultPadding()),
            horizontalArrangement = if (steps != null && steps.size == 3) Arrangement.SpaceBetween else Arrangement.SpaceAround
        ) {
            val firstTarget = steps?.getOrNull(0)?.target
            val secondTarget = steps?.getOrNull(1)?.target
            val thirdTarget = steps?.getOrNull(2)?.target
            val frequency = challenge as? ChallengeUi.Frequency
            // A Frequency has no target labels, so this spacer is the row's only child.
            if (frequency != null) {
                Spacer(modifier = Modifier.padding(mediumPadding()))
            }
            // Each target is formatted with no decimal digits and inserted into the same string
            // resource; a missing step skips its label entirely.
            firstTarget?.formatCurrency(numberOfDigit = 0)?.let {
                AppText(
                    text = stringResource(R.string.challenge_step_target, it),
                    type = AppTextType.Caption,
                    style = TextStyle(fontFamily = FontFamily(Font(ThemeR.font.regular)))
                )
            }
            secondTarget?.formatCurrency(numberOfDigit = 0)?.let {
                AppText(
                    text = stringResource(R.string.challenge_step_target, it),
                    type = AppTextType.Caption,
                    style = TextStyle(fontFamily = FontFamily(Font(ThemeR.font.regular)))
                )
            }
            thirdTarget?.formatCurrency(numberOfDigit = 0)?.let {
                AppText(
                    text = stringResource(R.string.challenge_step_target, it),
                    type = AppTextType.Caption,
                    style = TextStyle(fontFamily = FontFamily(Font(ThemeR.font.regular)))
                )
            }
        }

        // Frequency challenges place their single marker according to their progress
        val markerArrangement: Arrangement.Horizontal = when (challenge) {
            is ChallengeUi.Step -> Arrangement.SpaceAround
            is ChallengeUi.Frequency -> when (challenge.progressState) {
                // The when has no else, so these three cases cover every ProgressStateUi value and
                // each maps to one position.
                ProgressStateUi.FINISHED -> Arrangement.End
                ProgressStateUi.IN_PROGRESS -> Arrangement.Center
                ProgressStateUi.NOT_STARTED -> Arrangement.Start
            }
        }

        // CenterStart stacks the bar and the marker row in one box, centered vertically, so the
        // 16dp circles straddle the 8dp bar. The reported size is in pixels and is converted to dp
        // with the current density.
        Box(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                maxWidthDp = with(density) { coordinates.size.width.toDp() }
            },
            contentAlignment = Alignment.CenterStart
        ) {
            // For a Step, one sixth of the width is removed before calling
            // calculateProgressOffset: a 300dp box gives a 50dp stepOffset and passes 250dp. A
            // Frequency scales the full width by progress / target, e.g. 300dp with progress 4 of
            // target 10 gives 120dp; without a target the width is null.
            val stepOffset = maxWidthDp / 6
            val progressBarWidth: Dp? = when (challenge) {
                is ChallengeUi.Step -> calculateProgressOffset(
                    maxWidthDp - stepOffset,
                    challenge.progress,
                    challenge.steps
                )
                is ChallengeUi.Frequency -> challenge.target?.let { maxWidthDp * (challenge.progress / it).toFloat() }
            }
            // Clipping to CircleShape rounds both ends of the 8dp bar into a pill.
            Column(modifier = Modifier.clip(CircleShape)) {
                Box(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(
                            if (challenge.progressState == ProgressStateUi.FINISHED) {
                                // A FINISHED challenge paints the whole track in primary, so the
                                // bar reads as full whatever width the fill got.
                                colorResource(ThemeR.color.primary)
                            } else {
                                colorResource(ThemeR.color.progress_track)
                            }
                        )
                ) {
                    // The fill grows from the left edge of the track; a null width draws nothing.
                    Box(
                        modifier = Modifier
                            .height(8.dp)
                            .width(progressBarWidth ?: 0.dp)
                            .background(colorResource(ThemeR.color.primary))
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = markerArrangement
            ) {
                // Step markers are drawn in step order, each colored by its own isReached; a
                // Frequency draws one marker, which counts as reached only when FINISHED.
                when (challenge) {
                    is ChallengeUi.Step -> {
                        steps?.getOrNull(0)?.let { Circle(it.isReached) }
                        steps?.getOrNull(1)?.let { Circle(it.isReached) }
                        steps?.getOrNull(2)?.let { Circle(it.isReached) }
                    }
                    is ChallengeUi.Frequency -> {
                        Circle(challenge.progressState == ProgressStateUi.FINISHED)
                    }
                }
            }
        }

        // Using markerArrangement here too keeps each bubble under its circle: three SpaceAround
        // slots for steps, one slot placed by progress state for a Frequency.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = smallPadding()),
            horizontalArrangement = markerArrangement
        ) {
            when (challenge) {
                is ChallengeUi.Step -> {
                    steps?.getOrNull(0)?.let {
                        // Rewards show two decimal digits, unlike the whole-number targets above.
                        BeltalixBubble(value = it.reward.formatCurrency(numberOfDigit = 2), isReached = it.isReached)
                    }
                    steps?.getOrNull(1)?.let {
                        BeltalixBubble(value = it.reward.formatCurrency(numberOfDigit = 2), isReached = it.isReached)
                    }
                    steps?.getOrNull(2)?.let {
                        BeltalixBubble(value = it.reward.formatCurrency(numberOfDigit = 2), isReached = it.isReached)
                    }
                }
                is ChallengeUi.Frequency -> {
                    // The progress converted with toInt() both picks the plural form and fills it
                    // in.
                    val progress = challenge.progress.toInt()
                    val value = TextResource.PluralFormatted(R.plurals.frequency_progress_count, progress, progress)
                        .resolve(LocalContext.current)
                    // Icon priority: FINISHED uses the finished bubble, a zero count uses the
                    // empty one, and anything else uses the default.
                    val icon = if (challenge.progressState == ProgressStateUi.FINISHED) {
                        R.drawable.bubble_finished
                    } else if (progress == 0) {
                        R.drawable.bubble_empty
                    } else {
                        R.drawable.bubble_default
                    }
                    // Counts of 10 or more get the 35dp bubble height instead of 30dp; the bubble
                    // counts as reached only when FINISHED.
                    BeltalixBubble(
                        value = value,
                        isReached = challenge.progressState == ProgressStateUi.FINISHED,
                        icon = icon,
                        isLarge = progress >= 10
                    )
                }
            }
        }
    }
}

/**
 * Draws a text label over a bubble image. When reached, the image is tinted primary and the text
 * is on_primary. Otherwise no color filter is applied, so the image keeps its own colors, and the
 * text is primary.
 */
@Composable
fun BeltalixBubble(
    value: String,
    isReached: Boolean,
    @DrawableRes icon: Int = R.drawable.bubble_default,
    isLarge: Boolean = false
) {
    val tint = if (isReached) colorResource(ThemeR.color.primary) else null
    val size = (if (isLarge) 35 else 30).dp
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.height(size),
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
        // The 2dp downward offset moves the text off the exact center of the image.
        AppText(
            modifier = Modifier.offset(y = 2.dp),
            text = value,
            type = AppTextType.Body2,
            style = TextStyle(
                color = if (isReached) colorResource(ThemeR.color.on_primary) else colorResource(ThemeR.color.primary),
                fontFamily = FontFamily(Font(ThemeR.font.bold))
            )
        )
    }
}

/**
 * Shows a status line, a row of action controls and an optional reward or remaining-count line.
 * The controls call actionState with the challenge and with untieNotsId and untieNotsIdIndex.
 * Deletion goes through a confirmation dialog whose visibility is kept in showDialog.
 */
@Composable
fun BeltalixFooter(
    challenge: ChallengeUi,
    challengeRemainingDuration: DateTimePeriod,
    untieNotsId: String,
    untieNotsIdIndex: Int,
    actionState: ChallengeActionState,
    onDismissModal: () -> Unit,
    isButtonEnabled: Boolean
) {
    // Remembered across recompositions; the remove icon sets it, and either dialog callback clears
    // it.
    val showDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Checked in order: a selected NOT_STARTED challenge says not started; any state other
        // than IN_PROGRESS, including FINISHED and unselected NOT_STARTED, gets an empty string;
        // only IN_PROGRESS says in progress. The text element is composed even when its text is
        // empty.
        val statusText = if (challenge.progressState == ProgressStateUi.NOT_STARTED && challenge.isSelected) {
            stringResource(R.string.challenge_not_started)
        } else if (challenge.progressState != ProgressStateUi.IN_PROGRESS) {
            ""
        } else {
            stringResource(R.string.challenge_in_progress)
        }
        AppText(text = statusText, type = AppTextType.Body2)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(defaultPadding(), Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The remove icon appears only for a Step that is selected, NOT_STARTED, not over and
            // not newSelected; tapping it only opens the dialog.
            val isOver = challengeRemainingDuration == DateTimePeriod(0, 0, 0)
            if (challenge.progressState == ProgressStateUi.NOT_STARTED && challenge.isSelected && !isOver &&
                challenge is ChallengeUi.Step && !challenge.newSelected
            ) {
                Image(
                    modifier = Modifier.clickable { showDialog.value = true },
                    painter = painterResource(R.drawable.ic_remove_challenge),
                    contentDescription = null
                )
            }
            // The dialog is composed inside this row only while the flag is set.
            if (showDialog.value) {
                SuppressChallengeDialog(
                    { showDialog.value = false },
                    {
                        // The flag is cleared before onDeleteChallenge runs, so the dialog leaves
                        // on the next recomposition whatever the callback does.
                        showDialog.value = false
                        actionState.onDeleteChallenge(challenge, untieNotsId, untieNotsIdIndex)
                    }
                )
            }
            val step = challenge as? ChallengeUi.Step
            if (step != null) {
                // The unavailable label and the disabled state come from the same condition, one
                // negated, so a disabled button always carries the unavailable text.
                val buttonText = when (!step.isAvailable && !step.isSelected) {
                    true -> R.string.challenge_step_button_unavailable
                    false -> R.string.challenge_step_button
                }
                ButtonPrimary(
                    textRes = buttonText,
                    colorRes = ThemeR.color.primary,
                    onClick = { actionState.onDetailClick(step) },
                    enabled = step.isAvailable || step.isSelected
                )
            }
            // Shown only while the challenge is available and not yet selected; whether it is
            // enabled comes from the caller's isButtonEnabled, not from the challenge.
            if (!challenge.isSelected && challenge.isAvailable) {
                ButtonCircleIcon(
                    modifier = Modifier.size(38.dp),
                    iconRes = R.drawable.ic_add_challenge,
                    colorRes = ThemeR.color.primary,
                    onClick = { actionState.onAddToChallenges(challenge, untieNotsId, untieNotsIdIndex) },
                    enabled = isButtonEnabled
                )
            }
            // For a Step, the check button opens the detail, like the main button; for a
            // Frequency, step is null, so the click does nothing.
            if (challenge.newSelected) {
                ButtonCircleIcon(
                    modifier = Modifier.size(38.dp),
                    iconModifier = Modifier.size(40.dp),
                    iconRes = IconsR.drawable.ic_check,
                    colorRes = ThemeR.color.success,
                    onClick = { step?.let { actionState.onDetailClick(it) } }
                )
            }
        }

        // A Frequency with a target shows target minus progress as an Int, e.g. target 10 and
        // progress 4 give 6; without a target there is no line. A Step shows its reward only when
        // it is not exactly 0.0.
        val bottomText = when (challenge) {
            is ChallengeUi.Frequency -> challenge.target?.let { target ->
                val remaining = (target - challenge.progress).toInt()
                TextResource.PluralFormatted(R.plurals.frequency_remaining_count, remaining, remaining)
                    .resolve(LocalContext.current)
            }
            is ChallengeUi.Step -> if (challenge.reward != 0.0) {
                stringResource(R.string.challenge_step_reward, challenge.reward.formatAmount())
            } else {
                null
            }
            else -> null
        }
        if (bottomText != null) {
            AppText(
                modifier = Modifier.padding(top = mediumPadding()),
                text = bottomText,
                type = AppTextType.Body1,
                style = TextStyle(
                    color = colorResource(ThemeR.color.primary),
                    fontFamily = FontFamily(Font(ThemeR.font.bold))
                )
            )
        }
    }
}

/**
 * Wraps InsertProgression in medium top and bottom padding; the nested columns only add horizontal
 * centering.
 */
@Composable
fun WaaoohInsertContent(challenge: ChallengeUi) {
    Column(
        modifier = Modifier.padding(top = mediumPadding(), bottom = mediumPadding())
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Column {
                InsertProgression(challenge)
            }
        }
    }
}

/**
 * Draws the status flap, a banner with a logo overlay or a placeholder, and a title with a
 * description. A Step supplies its URLs and texts directly; a Frequency gets empty URLs, and its
 * texts are built from its target and minAmountByTransaction.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun WaaoohInsertHeader(
    challengeUi: ChallengeUi,
    challengeRemainingDuration: DateTimePeriod
) {
    // A Frequency maps to an empty string for both the banner and the logo URL.
    val bannerUrl = when (challengeUi) {
        is ChallengeUi.Step -> challengeUi.bannerUrl
        is ChallengeUi.Frequency -> ""
    }
    val logoUrl = when (challengeUi) {
        is ChallengeUi.Step -> challengeUi.logoUrl
        is ChallengeUi.Frequency -> ""
    }

    DefiBeltalixFlap(challengeUi, challengeRemainingDuration)
    Spacer(modifier = Modifier.padding(smallPadding()))
    // The choice reads challengeUi.bannerUrl; a null or blank value falls back to the placeholder,
    // which is cropped to fill the width.
    val headerImageUrl = challengeUi.bannerUrl
    if (!headerImageUrl.isNullOrBlank()) {
        Box(contentAlignment = Alignment.CenterStart) {
            GlideImage(
                model = bannerUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(cornerRadius))
            )
            // The logo is drawn over the banner's left part, offset 10dp from its start edge and
            // 40dp tall.
            GlideImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .offset(x = 10.dp)
                    .height(logoSize / 2)
            )
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.header_placeholder),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
    }

    // Declared without values and assigned once in each when branch; the when names Step and
    // Frequency with no else, so both vals are always assigned.
    val productScopeName: String
    val productScopeDescription: String?
    when (challengeUi) {
        is ChallengeUi.Step -> {
            productScopeName = challengeUi.productScopeName
            productScopeDescription = challengeUi.productScopeDescription
        }
        is ChallengeUi.Frequency -> {
            // The title gets the target converted to Int as text; the description gets the minimum
            // amount with no decimals, or an empty string when that amount is null.
            productScopeName = stringResource(
                R.string.challenge_frequency_title,
                challengeUi.target?.toInt().toString()
            )
            productScopeDescription = stringResource(
                R.string.challenge_frequency_min_amount,
                challengeUi.minAmountByTransaction?.formatCurrency(numberOfDigit = 0).orEmpty()
            )
        }
    }

    Spacer(modifier = Modifier.padding(smallPadding()))
    Column {
        // Both lines are capped at three lines; a null description is shown as empty text.
        AppText(
            text = productScopeName,
            type = AppTextType.Subtitle1,
            style = TextStyle(fontFamily = FontFamily(Font(ThemeR.font.bold))),
            maxLines = 3
        )
        AppText(
            text = productScopeDescription.orEmpty(),
            type = AppTextType.Subtitle2,
            style = TextStyle(fontFamily = FontFamily(Font(ThemeR.font.regular))),
            maxLines = 3
        )
    }
}
