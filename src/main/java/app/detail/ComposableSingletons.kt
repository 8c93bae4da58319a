/*
 * Holds two composable lambdas with the same layout: a box filling the available space that
 * centers one full-width, padded Body1 text, itself center-aligned. The first lambda shows the
 * first detail challenge message and the second shows the second. Each reads its string through
 * stringResource when composed, so the text follows the current resources.
 */
package app.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.design.Text
import app.design.TextType
import app.design.verySmallPadding
import com.tortevio.defiwaaoh.DetailChallengeStrings

internal object ComposableSingletons {
    // Declare outside composable to create and use a single instance of the lambda.
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The unnamed TextStyle follows named arguments, so it must stay in Text's fourth
            // parameter position.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(verySmallPadding()),
                text = stringResource(DetailChallengeStrings.detailChallengeFirstMessage),
                type = TextType.Body1,
                TextStyle(textAlign = TextAlign.Center)
            )
        }
    }

    /**
     * Same layout as lambda1 with only the string resource changed, so a layout change has to be
     * made in both properties.
     */
    internal val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // As in lambda1, the trailing TextStyle is positional and is what centers the text
            // inside its full-width box.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(verySmallPadding()),
                text = stringResource(DetailChallengeStrings.detailChallengeSecondMessage),
                type = TextType.Body1,
                TextStyle(textAlign = TextAlign.Center)
            )
        }
    }
}
