/*
 * Shows a challenge's progress card and earning levels, then a rounded card holding two options
 * side by side. Tapping an option first calls the matching handler on actionState, then flips two
 * remembered flags. Each flag sets its own card's look: white with elevation 8 when selected,
 * transparent and flat otherwise. The selection lives only in this composable's remembered state
 * and always starts on the first option, whatever data or actionState hold.
 */
package app.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.ChallengeColors
import app.beltalix.ui.DetailBeltalixActionState
import com.tortevio.core.route.dialog.DetailChallengeBottomSheetDialogArgs

@Composable
public fun DetailChallenge(
  data: DetailChallengeBottomSheetDialogArgs,
  actionState: DetailBeltalixActionState,
) {
  // Both click handlers set these two flags together, so exactly one is true after any tap. The
  // remembered values survive recomposition but reset to the first option if this composable
  // leaves and re-enters composition.
  var isFirstOptionSelected by remember {
    mutableStateOf(true)
  }
  var isSecondOptionSelected by remember {
    mutableStateOf(false)
  }
  Column {
    DetailChallengeProgress(
      data = data,
    )
    Spacer(
      modifier = Modifier.height(8.dp),
    )
    EarningLevels(
      data = data,
    )
    Spacer(
      modifier = Modifier.height(32.dp),
    )
    Card(
      modifier = Modifier.padding(start = 14.dp, end = 14.dp),
      shape = RoundedCornerShape(12.dp),
      backgroundColor = colorResource(ChallengeColors.optionsBackground),
    ) {
      // Two selectable options split at the middle of the card
      ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
      ) {
        val (firstOption, secondOption) = createRefs()
        // The guideline sits at half the layout's width, and each card links to it with a 2.dp
        // margin. For a 300.dp layout, each card gets about 146.dp of width.
        val guideline = createGuidelineFromStart(0.5f)
        Card(
          modifier = Modifier
            .clickable {
              // The handler fires before the flags change and is not guarded, so tapping the
              // already selected option calls it again.
              actionState.onOnlineProductClick()
              isSecondOptionSelected = false
              isFirstOptionSelected = true
            }
            .constrainAs(firstOption) {
              start.linkTo(parent.start, 2.dp)
              end.linkTo(guideline, 2.dp)
              top.linkTo(parent.top, 2.dp)
              bottom.linkTo(parent.bottom, 2.dp)
              // With fillToConstraints, the card's size comes from its links rather than its
              // content, so the two cards split the width evenly.
              width = Dimension.fillToConstraints
              height = Dimension.fillToConstraints
            },
          shape = RoundedCornerShape(10.dp),
          backgroundColor = if (isFirstOptionSelected) Color.White else Color.Transparent,
          elevation = (if (isFirstOptionSelected) 8 else 0).dp,
        ) {
          ComposableSingletons.lambda1()
        }
        Card(
          modifier = Modifier
            .clickable {
              // This mirrors the first card's click handler with the flags reversed, so tapping
              // here always selects the second option.
              actionState.onInstoreProductClick()
              isSecondOptionSelected = true
              isFirstOptionSelected = false
            }
            .constrainAs(secondOption) {
              start.linkTo(guideline, 2.dp)
              end.linkTo(parent.end, 2.dp)
              top.linkTo(parent.top, 2.dp)
              bottom.linkTo(parent.bottom, 2.dp)
              width = Dimension.fillToConstraints
              height = Dimension.fillToConstraints
            },
          shape = RoundedCornerShape(10.dp),
          backgroundColor = if (isSecondOptionSelected) Color.White else Color.Transparent,
          elevation = (if (isSecondOptionSelected) 8 else 0).dp,
        ) {
          ComposableSingletons.lambda2()
        }
      }
    }
  }
}
