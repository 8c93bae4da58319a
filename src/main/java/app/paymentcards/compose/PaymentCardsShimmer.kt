/*
 * Draws the loading placeholder for the payment cards screen as three identical card-shaped
 * skeletons stacked in a column. Each skeleton copies a card's layout with one large block, three
 * text-line bars of differing widths, a divider and a bottom bar. Each bar is a rounded box in the
 * shimmer placeholder colour with the shimmer modifier applied. Spacing comes from shared theme
 * constants, and the count of three does not depend on any data.
 */
package app.paymentcards.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import designsystem.R
import theme.cardHorizontalPadding
import theme.cardInnerPadding
import theme.contentPadding
import theme.itemSpacing
import app.ui.compose.shimmerLoadingAnimation

@Composable
fun PaymentCardsShimmer() {
    Column {
        PaymentCardsItemShimmer()
        PaymentCardsItemShimmer()
        PaymentCardsItemShimmer()
    }
}

@Composable
fun PaymentCardsItemShimmer() {
    // Modifier order matters here: the first padding leaves an outer margin, the shadow and white
    // rounded background are drawn inside it, and the last padding insets the bars from the card
    // edge. Putting the background first would paint the margin white.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = cardHorizontalPadding, vertical = contentPadding)
            .shadow(elevation = 1.dp, shape = RoundedCornerShape(30f))
            .background(color = Color.White, shape = RoundedCornerShape(30f))
            .padding(cardInnerPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A Spacer given padding takes that padding on every side, so this gap is twice
        // itemSpacing tall, as are the other padded spacers.
        Spacer(modifier = Modifier.padding(itemSpacing))
        // Clipping comes before the background so the placeholder colour is cut to the 8 dp
        // rounded corners, while the height and width after it still size the box to 100 by 50 dp.
        Box(
            modifier = Modifier
                .padding(horizontal = contentPadding)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.shimmer_placeholder))
                .height(50.dp)
                .width(100.dp)
                .shimmerLoadingAnimation()
        )
        Spacer(modifier = Modifier.padding(itemSpacing))
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = contentPadding)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.shimmer_placeholder))
                    .height(20.dp)
                    .width(130.dp)
                    .shimmerLoadingAnimation()
            )
            Spacer(modifier = Modifier.padding(itemSpacing))
            Box(
                modifier = Modifier
                    .padding(horizontal = contentPadding)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.shimmer_placeholder))
                    .height(20.dp)
                    .width(100.dp)
                    .shimmerLoadingAnimation()
            )
            Spacer(modifier = Modifier.padding(itemSpacing))
            Box(
                modifier = Modifier
                    .padding(horizontal = contentPadding)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.shimmer_placeholder))
                    .height(20.dp)
                    .width(140.dp)
                    .shimmerLoadingAnimation()
            )
        }
        Spacer(modifier = Modifier.padding(contentPadding))
        // Because fillMaxWidth fixes the width first, the width that follows is held to the full
        // width and the line spans the card.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .width(0.5.dp),
            color = Color.LightGray
        )
        Spacer(modifier = Modifier.padding(contentPadding))
        Box(
            modifier = Modifier
                .padding(horizontal = contentPadding)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.shimmer_placeholder))
                .height(25.dp)
                .width(130.dp)
                .shimmerLoadingAnimation()
        )
    }
}
