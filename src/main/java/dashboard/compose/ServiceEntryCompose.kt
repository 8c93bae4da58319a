/*
 * Draws one tappable service row with a leading icon, a bold title over a description, and a black
 * arrow at the end. ConstraintLayout places the four elements through references made by
 * createRefs. The icon resource, texts and click handler all come from the given ServiceEntryUi.
 */
package dashboard.compose

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import icons.R

import app.ui.compose.smallPadding
import theme.AppText
import theme.AppTextType

@Composable
fun ServiceEntry(
    data: ServiceEntryUi
) {

    // clickable comes after padding, so the tap area covers the row inside the smallPadding margin
    // but not the margin itself.
    ConstraintLayout(
        modifier = Modifier
            .padding(smallPadding())
            .fillMaxWidth()
            .clickable(onClick = data.onClick)
    ) {

        // Destructuring createRefs gives one reference per element. Elements may link to
        // references declared later, as the description links to endIcon.
        val (startIcon, title, description, endIcon) = createRefs()

        Image(
            modifier = Modifier
                .size(50.dp)
                .constrainAs(startIcon) {
                    // Linking both top and bottom to the parent centres the 50.dp icon vertically
                    // in the row.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(id = data.startIcon),
            contentDescription = null,
            alignment = Alignment.Center
        )

        val textStyle = AppTextType.Body1
        AppText(
            modifier = Modifier
                .constrainAs(title) {
                    // The title starts 20.dp after the icon's end and is pinned to the top. Its
                    // width is then set by its constraints, not by how long its text is.
                    start.linkTo(startIcon.end, margin = 20.dp)
                    top.linkTo(parent.top)

                    width = Dimension.fillToConstraints
                },
            text = data.title,
            type = textStyle,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )

        AppText(
            modifier = Modifier
                .constrainAs(description) {
                    // The description sits in the space between the icon and the arrow. It hangs
                    // from the title's bottom and its own bottom is tied to the parent, so the two
                    // texts stack vertically.
                    start.linkTo(startIcon.end, margin = 20.dp)
                    end.linkTo(endIcon.start)
                    top.linkTo(title.bottom)
                    bottom.linkTo(parent.bottom)

                    width = Dimension.fillToConstraints
                },
            text = data.description,
            type = textStyle
        )

        // The arrow is a fixed icon, the same for every entry. It is tinted black whatever the
        // drawable's own colour, and is centred vertically against the parent's end.
        Image(
            modifier = Modifier
                .constrainAs(endIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.Black),
            alignment = Alignment.CenterEnd
        )

    }

}
