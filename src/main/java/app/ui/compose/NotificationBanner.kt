/*
 * Draws a notice inside a rounded, bordered surface: a leading icon, the text filling the middle
 * and, only when isClosable is true, a trailing close icon whose tap calls onClose.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icons.R as IconsR

/** A bordered banner with an icon and a text; when closable, a close icon calls onClose. */
@Composable
fun NotificationBanner(
    backgroundColor: Color,
    borderColor: Color,
    icon: Painter,
    text: String,
    textColor: Color,
    iconColorFilter: ColorFilter? = null,
    isClosable: Boolean = false,
    closeIconColor: Color = textColor,
    onClose: () -> Unit = {},
) {
    Surface(color = backgroundColor, shape = RoundedCornerShape(8.dp), border = BorderStroke(1.dp, borderColor)) {
        // CenterVertically keeps both icons level with the text when it wraps over several lines;
        // the row's padding is smallPadding(), 8.dp.
        Row(modifier = Modifier.padding(smallPadding()), verticalAlignment = Alignment.CenterVertically) {
            // A null content description means accessibility services do not announce the icon;
            // the text carries the message.
            Image(painter = icon, contentDescription = null, colorFilter = iconColorFilter)
            // weight(1f) gives the text all the width the icons leave, which pushes the close icon
            // to the end; the horizontal padding spaces it from both icons.
            Text(text = text, color = textColor, modifier = Modifier.weight(1f).padding(horizontal = smallPadding()))
            if (isClosable) {
                // A fixed 24.dp target tinted with closeIconColor, which defaults to textColor;
                // onClose defaults to doing nothing.
                Image(
                    painter = painterResource(IconsR.drawable.ic_close),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(closeIconColor),
                    modifier = Modifier.size(24.dp).clickable(onClick = onClose),
                )
            }
        }
    }
}
