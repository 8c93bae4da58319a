package theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Text sizes of the design system.
 */
enum class AppTextType(val style: TextStyle) {
    Headline5(TextStyle(fontSize = 24.sp)),
    Headline6(TextStyle(fontSize = 20.sp)),
    Subtitle1(TextStyle(fontSize = 16.sp)),
    Subtitle2(TextStyle(fontSize = 14.sp)),
    Body1(TextStyle(fontSize = 16.sp)),
    Body2(TextStyle(fontSize = 14.sp)),
    Caption(TextStyle(fontSize = 12.sp)),
}

/**
 * A text in one of the design system's sizes; the given style is laid over the type's style.
 */
@Composable
fun AppText(
    text: String,
    type: AppTextType,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(text = text, modifier = modifier, style = type.style.merge(style), textAlign = textAlign, maxLines = maxLines)
}
