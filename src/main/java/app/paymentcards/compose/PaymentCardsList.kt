/*
 * Shows payment cards in a scrolling list, handing each card and the same delete callback to
 * PaymentCardItem, which receives the clicked PaymentCardUi.
 */
package app.paymentcards.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tortevio.account_repository.model.PaymentCardUi

@Composable
fun PaymentCardsMainContainer(
    data: List<PaymentCardUi>,
    onDeleteCardClick: (PaymentCardUi) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // This 16 dp gap is the first list item, so it scrolls away with the cards.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // A null key identifies rows by position, so state held inside a row follows the index
            // rather than the card when the list changes.
            items(
                items = data,
                key = null
            ) { paymentCard ->
                PaymentCardItem(
                    data = paymentCard,
                    onDeleteCardClick = onDeleteCardClick,
                )
            }
        }
    }
}
