/*
 * Shows a modal dialog that asks the user to confirm suppressing a payment card. It is built as a
 * white rounded card holding a close icon, an illustration, a title, a subtitle and a
 * Cancel/Confirm button row. The dialog keeps no state of its own and only reports back through
 * its two callbacks. The close icon, the Cancel button and the Dialog's own dismissal (by default
 * a back press or a tap outside) all call onDismissRequest. Only the Confirm button calls
 * onConfirmation.
 */
package app.paymentcards.compose

import account.R as AccountR
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import theme.AppTextType as AppTypography
import app.ui.compose.ButtonOutlined
import app.ui.compose.ButtonPrimary
import theme.AppText as TextCompose
import app.ui.compose.defaultPadding
import app.ui.compose.highPadding
import app.ui.compose.smallPadding
import app.ui.compose.veryHighPadding
import app.design.verySmallPadding
import icons.R as IconsR
import theme.R as ThemeR

/**
 * Neither callback removes the dialog by itself, so the caller must stop composing it after either
 * one, including after a confirmation, or it stays open.
 */
@Composable
fun SuppressPaymentCardDialog(onDismissRequest: () -> Unit,
                              onConfirmation: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        // A material3 Card lays out its content in a Column, so the two Columns below stack
        // vertically: the close icon first, then the centred body.
        Card(modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
            border = BorderStroke(1.dp, colorResource(id = ThemeR.color.dialog_border))) {
            // The close icon has its own Column without centring, so it sits at the top start with
            // the larger padding, apart from the centred content.
            Column(modifier = Modifier.padding(veryHighPadding())) {
                // This 20dp icon dismisses exactly as Cancel does.
                Image(painter = painterResource(id = IconsR.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).clickable(onClick = onDismissRequest))
            }
            Column(modifier = Modifier.padding(highPadding()),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = ThemeR.drawable.dialog_illustration),
                    contentDescription = null,
                    modifier = Modifier.size(130.dp))
                // The Spacer has no size of its own, so the gap comes only from padding on every
                // side, which gives twice smallPadding between the image and the title.
                Spacer(modifier = Modifier.padding(smallPadding()))
                TextCompose(text = stringResource(id = AccountR.string.suppress_card_title),
                    type = AppTypography.Subtitle1,
                    style = TextStyle(fontWeight = FontWeight.SemiBold,
                        fontFamily = Font(ThemeR.font.title, FontWeight.Bold).toFontFamily(),
                        textAlign = TextAlign.Center))
                Spacer(modifier = Modifier.padding(verySmallPadding()))
                TextCompose(text = stringResource(id = AccountR.string.suppress_card_subtitle),
                    type = AppTypography.Subtitle2,
                    style = TextStyle(fontFamily = Font(ThemeR.font.body).toFontFamily(),
                        textAlign = TextAlign.Center))
                Spacer(modifier = Modifier.padding(defaultPadding()))
                // spacedBy with CenterHorizontally puts defaultPadding between the two buttons and
                // centres the pair in the full-width row.
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(defaultPadding(), Alignment.CenterHorizontally)) {
                    // Cancel reuses onDismissRequest, so it behaves like closing the dialog.
                    ButtonOutlined(textRes = AccountR.string.suppress_card_cancel,
                        onClick = onDismissRequest,
                        border = ButtonDefaults.elevation(defaultElevation = 0.dp))
                    // This button is the only path to onConfirmation.
                    ButtonPrimary(textRes = AccountR.string.suppress_card_confirm, onClick = onConfirmation)
                }
            }
        }
    }
}
