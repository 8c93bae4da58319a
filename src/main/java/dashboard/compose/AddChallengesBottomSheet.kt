/*
 * Shows a modal bottom sheet for adding challenges: a header with a close arrow and a count of
 * selected challenges against the maximum, then a scrolling list of the challenges not yet
 * selected, two per row. Each row is drawn by ChallengeInsertRow, which receives the shared
 * campaign data, the action state and the dismiss callback. The sheet keeps no state of its own,
 * so the count and the list follow whatever data the caller passes on each recomposition. The
 * caller supplies sheetState and handles closing through onDismiss.
 */
package dashboard.compose

import kotlinx.datetime.DateTimePeriod
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.dashboard.inject.ChallengeActionState
import app.ui.compose.defaultPadding
import app.ui.compose.highPadding
import app.ui.compose.smallPadding
import theme.AppText
import theme.AppTextType
import colors.R as ColorsR
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi
import icons.R as IconsR

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList")
fun AddChallengesBottomSheet(
    data: DashboardBeltalixChallengeUi,
    actionState: ChallengeActionState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // A system dismiss request (swipe down or tap outside) and the header arrow both call the same
    // onDismiss, so the caller must hide or remove the sheet there. With dragHandle set to null
    // there is no default handle, and the arrow is the only close control drawn.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier =
            Modifier
                .padding(top = defaultPadding()),
        sheetState = sheetState,
        shape =
            RoundedCornerShape(
                topStart = 14.dp,
                topEnd = 14.dp,
            ),
        containerColor = colorResource(ColorsR.color.bottom_sheet_background),
        dragHandle = null,
    ) {
        Surface(
            modifier = Modifier.background(Color.White),
            elevation = 2.dp,
        ) {
            ConstraintLayout(
                modifier =
                    Modifier
                        .background(Color.White)
                        .fillMaxWidth(),
            ) {
                // The arrow is pinned to the left edge and the title is centred across the full
                // width. Both are linked to the parent's top and bottom with 8.dp margins, so they
                // share one vertical centre.
                val (linkModalBtn, topTitle) = createRefs()

                // let only binds the drawable id to it, and the black tint overrides the
                // drawable's own colours.
                IconsR.drawable.ic_arrow_tag_left_shaded.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .constrainAs(linkModalBtn) {
                                    start.linkTo(parent.start, margin = 8.dp)
                                    top.linkTo(parent.top, margin = 8.dp)
                                    // Linking both top and bottom centres the 40.dp arrow
                                    // vertically. The header is as tall as the taller of the arrow
                                    // and the title, plus the margins.
                                    bottom.linkTo(parent.bottom, margin = 8.dp)
                                }
                                .clickable(onClick = onDismiss)
                                .size(40.dp),
                        colorFilter = ColorFilter.tint(Color.Black),
                    )
                }

                // The string is formatted with the selected count and then the maximum; for
                // example, 2 selected out of a maxChallengesCount of 3 gives the arguments 2 and
                // 3. The title is linked to both side edges of the parent, so it stays centred
                // whatever the arrow's width.
                AppText(
                    modifier =
                        Modifier.constrainAs(topTitle) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top, margin = 8.dp)
                            bottom.linkTo(parent.bottom, margin = 8.dp)
                        },
                    text =
                        stringResource(
                            R.string.challenges_selected_count,
                            data.challengesSelected.size,
                            data.maxChallengesCount,
                        ),
                    type = AppTextType.Body1,
                    style =
                        TextStyle(
                            fontWeight = FontWeight.Bold,
                        ),
                )
            }
        }
        // Two challenges per row; the last row may hold only one
        val rows =
            data.challengesNotSelected.chunked(2)
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = smallPadding(), bottom = highPadding()),
        ) {
            // getOrNull lets the last row of an odd-sized list pass otherChallenge as null; five
            // unselected challenges give rows of 2, 2 and 1. With an empty list, only the header
            // shows. currentIndex is the same selected count for every row.
            items(rows) { row ->
                ChallengeInsertRow(
                    challenge = row.getOrNull(0),
                    otherChallenge = row.getOrNull(1),
                    challengeRemainingDuration = data.challengeRemainingDuration,
                    untieNotsId = data.untieNotsId,
                    campaignId = data.campaignId,
                    actionState = actionState,
                    onDismissModal = onDismiss,
                    currentIndex = data.challengesSelected.size,
                    challengesBlockSize = data.maxChallengesCount,
                )
            }
        }
    }
}
