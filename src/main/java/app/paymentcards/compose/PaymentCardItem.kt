/*
 * Renders from PaymentCardUi alone and keeps no state; the only event leaves through
 * onDeleteCardClick, so the caller decides what deleting means.
 */
package app.paymentcards.compose

import account.R as AccountR
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tortevio.account_repository.model.PaymentCardUi
import theme.AppText
import theme.AppTextType
import theme.cardHorizontalPadding
import theme.cardInnerPadding
import theme.contentPadding

/**
 * One saved card: its name, its holder, its expiry (or that it has expired) and the button that asks to
 * delete it.
 */
@Composable
fun PaymentCardItem(
    data: PaymentCardUi,
    onDeleteCardClick: (PaymentCardUi) -> Unit,
) {
    // Modifier order matters: the outer padding spaces cards apart outside the shadow, shadow and
    // background share one 30-pixel corner shape so the white fill matches the shadow outline, and
    // the last padding insets the texts inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = cardHorizontalPadding, vertical = contentPadding)
            .shadow(elevation = 1.dp, shape = RoundedCornerShape(30f))
            .background(color = Color.White, shape = RoundedCornerShape(30f))
            .padding(cardInnerPadding)
    ) {
        AppText(text = data.cardName, type = AppTextType.Subtitle1, style = TextStyle(fontWeight = FontWeight.Bold))
        AppText(text = data.holderName, type = AppTextType.Body1)
        // Only the not-expired branch formats the string with data.expiry; an expired card shows
        // the fixed expired label.
        AppText(
            text = if (data.isExpired) stringResource(AccountR.string.payment_card_expired)
            else stringResource(AccountR.string.payment_card_expires, data.expiry),
            type = AppTextType.Subtitle2,
        )
        // The whole PaymentCardUi goes back to the caller, not an id.
        TextButton(onClick = { onDeleteCardClick(data) }) {
            AppText(text = stringResource(AccountR.string.payment_card_delete), type = AppTextType.Subtitle2)
        }
    }
}
