/*
 * Renders a centred card summarising challenge progress. A bold title shows the formatted amount
 * already spent, and a second line is chosen from data.nextStep. When both its amount left and
 * step number are present, the line fills the next-step message with them. Otherwise a bold
 * fallback message is shown.
 */
package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.Text
import app.design.TextType
import app.design.contentPadding
import app.util.formatAmount
import app.util.formatNumber
import app.theme.ChallengeColors
import com.tortevio.core.route.dialog.DetailChallengeBottomSheetDialogArgs
import resources.Strings

@Composable
public fun DetailChallengeProgress(data: DetailChallengeBottomSheetDialogArgs) {
  // Both values are null when nextStep is null. Either can also be null on its own, and the
  // next-step message needs both.
  val amount: Double? = data.nextStep?.amountLeft
  val step: Int? = data.nextStep?.stepNumber
  Card(
    shape = RoundedCornerShape(10.dp),
    backgroundColor = colorResource(ChallengeColors.progressBackground),
  ) {
    Column(
      modifier = Modifier.padding(contentPadding()).fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(Strings.challengeTitle, data.currentAmountSpent.formatAmount()),
        type = TextType.Body1,
        style = TextStyle(
          color = colorResource(ChallengeColors.progressText),
          fontWeight = FontWeight.Bold,
        ),
      )
      // Without a next step only a fallback message is shown
      val text: String
      // Text and style are assigned once in each branch, so the single Text call below renders
      // whichever case applies.
      val style: TextStyle
      if (amount != null && step != null) {
        // The formatted amount and step number fill Strings.challengeNextStep's placeholders in
        // that order. The step goes through formatNumber with numberOfDigitMax set to 0.
        text = stringResource(Strings.challengeNextStep, amount.formatAmount(), step.formatNumber(numberOfDigitMax = 0))
        style = TextStyle(textAlign = TextAlign.Center)
      } else {
        text = stringResource(Strings.challengeNoNextStep)
        // Only the fallback is bold; both branches centre their text.
        style = TextStyle(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
      }
      Text(
        text = text,
        type = TextType.Body1,
        style = style,
      )
    }
  }
}
