/*
 * Shows a modal confirmation asking the user whether to remove a challenge. It keeps no state, so
 * it stays on screen for as long as the caller keeps calling it, and the caller has to stop
 * calling it from its callbacks to close it. The Cancel button and a dismissal of the dialog
 * itself (back press or tap outside) both route to onDismissRequest, while only the primary button
 * calls onConfirmation. Content is stacked vertically inside a white, rounded, bordered card: an
 * illustration, a bold centred title and a centred row of two buttons.
 */
package dashboard.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.compose.ButtonOutlined
import app.ui.compose.ButtonPrimary
import com.tortevio.defiwaaoh.DetailChallengeStrings
import theme.AppColors
import theme.AppText
import theme.AppTextType
import designsystem.AppDrawables

@Composable
fun SuppressChallengeDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit
) {
    // Dialog invokes onDismissRequest when the user presses back or taps outside the window; it
    // does not hide itself.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // The 16dp corner radius, 12dp elevation and 1dp primary-coloured border set the card's
        // look, and fillMaxWidth stretches it across the width the dialog allows.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            border = BorderStroke(1.dp, colorResource(id = AppColors.primary))
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null contentDescription marks the image as decorative, so accessibility
                // services skip it and the title alone carries the message.
                Image(
                    painter = painterResource(id = AppDrawables.ic_broken_heart),
                    modifier = Modifier.height(100.dp),
                    contentDescription = null
                )
                // Padding of 8dp applies on every side of an empty spacer, which gives a vertical
                // gap of 16dp.
                Spacer(modifier = Modifier.padding(8.dp))
                AppText(
                    text = stringResource(id = DetailChallengeStrings.suppress_challenge_title),
                    type = AppTextType.Subtitle1,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.padding(8.dp))
                // spacedBy places 12dp between the two buttons and centres the pair horizontally
                // when they are narrower than the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel reuses onDismissRequest, so backing out and tapping Cancel have the
                    // same effect for the caller.
                    ButtonOutlined(
                        textRes = DetailChallengeStrings.suppress_challenge_cancel,
                        onClick = onDismissRequest,
                        border = ButtonDefaults.elevation(defaultElevation = 0.dp)
                    )
                    // This is the only path to onConfirmation; every other way out of the dialog
                    // goes through onDismissRequest.
                    ButtonPrimary(
                        textRes = DetailChallengeStrings.suppress_challenge_confirm,
                        onClick = onConfirmation
                    )
                }
            }
        }
    }
}
