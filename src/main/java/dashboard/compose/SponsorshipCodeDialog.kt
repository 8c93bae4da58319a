/*
 * Shows a modal dialog where the user types a sponsorship code and then confirms or cancels. The
 * typed text is held only in remembered state inside this composable. It is lost when the dialog
 * leaves composition, so the field starts empty each time the dialog is shown again. Confirm
 * passes the current text to onConfirmation unchanged, even if it is empty. Neither callback
 * closes the dialog itself, so the caller must stop composing it.
 */
package dashboard.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.tortevio.defiwaaoh.R
import app.ui.compose.ButtonOutlined
import app.ui.compose.ButtonPrimary
import theme.AppText
import theme.AppTextType
import theme.R as ThemeR

@Composable
fun SponsorshipCodeDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: (sponsorshipCode: String) -> Unit,
) {
    // Remembered so the same instance survives recomposition, because the LaunchedEffect and the
    // field's modifier must refer to one shared requester.
    val focusRequester = remember { FocusRequester() }

    // Sponsorship code typed by the user.
    var code by remember { mutableStateOf("") }

    Dialog(onDismissRequest = onDismissRequest) {
        // Runs once when the dialog's content enters composition, after the field has its
        // focusRequester modifier, so focus lands on the field straight away.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // fillMaxWidth fills the width that the Dialog window allows, which by default is the
        // platform dialog width rather than the full screen.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
            border = BorderStroke(1.dp, colorResource(ThemeR.color.dialog_border)),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AppText(
                    text = stringResource(R.string.sponsorship_code_dialog_title),
                    type = AppTextType.Subtitle1,
                    style = TextStyle(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
                )
                // A Spacer padded by 8 dp on every side is 16 dp tall, which leaves a 16 dp gap
                // between the title and the field.
                Spacer(modifier = Modifier.padding(8.dp))

                // Each keystroke replaces code with the whole new text, with no trimming or length
                // limit, so confirm sends exactly what the field shows.
                OutlinedTextField(
                    value = code,
                    onValueChange = { newText -> code = newText },
                    modifier = Modifier
                        .focusRequester(focusRequester),
                    colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = Color.Black,
                        focusedBorderColor = Color.DarkGray,
                        unfocusedBorderColor = Color.Gray,
                    ),
                )

                // Gives the same 16 dp gap between the field and the button row.
                Spacer(modifier = Modifier.padding(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                ) {
                    // Cancel reuses onDismissRequest, so it acts the same as a back press or a tap
                    // outside the dialog.
                    ButtonOutlined(
                        textRes = R.string.sponsorship_code_dialog_dismiss,
                        onClick = onDismissRequest,
                        border = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    )

                    // The lambda reads code when it is clicked, not when it is composed, so it
                    // always sends the latest typed text.
                    ButtonPrimary(
                        textRes = R.string.sponsorship_code_dialog_confirm,
                        onClick = { onConfirmation(code) },
                    )
                }
            }
        }
    }
}
