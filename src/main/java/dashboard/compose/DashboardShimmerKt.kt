/*
 * Draws a static skeleton of the dashboard while it loads. It is one column of plain boxes that
 * share a fill colour, and each box runs shimmerLoadingAnimation. From the top, it shows a
 * full-width banner, a short title bar and a text block, then a centred group of three bars, then
 * a label bar above a two-by-two grid of equal cards. Spacers sized from the shared padding
 * helpers set the gaps between blocks.
 */
package dashboard.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.compose.defaultPadding
import app.ui.compose.shimmerLoadingAnimation
import app.ui.compose.smallPadding
import app.design.verySmallPadding
import theme.PriceColorRes

@Composable
fun DashboardShimmer() {
    // This is a colour resource id that each box resolves with colorResource, so every placeholder
    // block is filled with the same colour.
    val localColor = PriceColorRes.shimmer_background

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner has no padding or clip, so it reaches both screen edges with square corners,
        // unlike the inset, rounded blocks below it.
        Box(
            modifier =
                Modifier
                    .background(colorResource(localColor))
                    .height(150.dp)
                    .fillMaxWidth()
                    .shimmerLoadingAnimation(),
        )
        // A Spacer given only padding measures twice that padding in each direction, because
        // padding applies to both sides, so this vertical gap is two verySmallPadding units.
        Spacer(modifier = Modifier.padding(verySmallPadding()))
        // Padding comes before clip and background so the inset stays outside the coloured area.
        // Clip comes before background so the fill is drawn with 8dp rounded corners, and every
        // rounded block below uses the same order.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = smallPadding())
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(localColor))
                    .height(20.dp)
                    .width(100.dp)
                    .shimmerLoadingAnimation(),
        )
        Spacer(modifier = Modifier.padding(verySmallPadding()))
        Box(
            modifier =
                Modifier
                    .padding(horizontal = smallPadding())
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(localColor))
                    .height(80.dp)
                    .fillMaxWidth()
                    .shimmerLoadingAnimation(),
        )
        Spacer(modifier = Modifier.padding(verySmallPadding()))

        // The widths 300, 250 and 400 dp are preferred sizes that Compose coerces into the
        // incoming constraints. On a screen narrower than 400dp plus padding, the widest bar is
        // clamped to the space available.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = smallPadding())
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(localColor))
                        .height(20.dp)
                        .width(300.dp)
                        .shimmerLoadingAnimation(),
            )
            Spacer(modifier = Modifier.padding(verySmallPadding()))
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = smallPadding())
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(localColor))
                        .height(150.dp)
                        .width(250.dp)
                        .shimmerLoadingAnimation(),
            )
            Spacer(modifier = Modifier.padding(smallPadding()))
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = smallPadding())
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(localColor))
                        .height(30.dp)
                        .width(400.dp)
                        .shimmerLoadingAnimation(),
            )
        }
        // defaultPadding gives a wider gap here to separate the centred group from the label and
        // card grid below.
        Spacer(modifier = Modifier.padding(defaultPadding()))

        Box(
            modifier =
                Modifier
                    .padding(horizontal = smallPadding())
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(localColor))
                    .height(25.dp)
                    .width(130.dp)
                    .shimmerLoadingAnimation(),
        )
        Spacer(modifier = Modifier.padding(verySmallPadding()))

        // Each weight(1f) box takes half of the row width, so the two 200dp-high cards are equal.
        // The horizontal padding sits inside each half, which leaves two smallPadding units
        // between the visible cards.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = smallPadding())
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(localColor))
                        .height(200.dp)
                        .weight(1f)
                        .shimmerLoadingAnimation(),
            )
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = smallPadding())
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(localColor))
                        .height(200.dp)
                        .weight(1f)
                        .shimmerLoadingAnimation(),
            )
        }
        Spacer(modifier = Modifier.padding(defaultPadding()))
        // This row repeats the first row's sizing to complete the two-by-two grid of card
        // placeholders.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = smallPadding())
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(localColor))
                        .height(200.dp)
                        .weight(1f)
                        .shimmerLoadingAnimation(),
            )
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = smallPadding())
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(localColor))
                        .height(200.dp)
                        .weight(1f)
                        .shimmerLoadingAnimation(),
            )
        }
    }
}
