package app.design

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The design system's text styles, each drawn from the Material typography.
 */
enum class TextType { Headline5, Body1 }

/**
 * A text in one of the design system's styles; style is merged over it.
 */
@Composable
fun Text(modifier: Modifier = Modifier, text: String, type: TextType, style: TextStyle = TextStyle.Default) {
    val base = when (type) {
        TextType.Headline5 -> MaterialTheme.typography.h5
        TextType.Body1 -> MaterialTheme.typography.body1
    }
    androidx.compose.material.Text(text = text, modifier = modifier, style = base.merge(style))
}

/**
 * The inner padding of the design system's cards.
 */
@Composable
fun contentPadding(): Dp = 16.dp

/**
 * The smallest padding of the design system.
 */
@Composable
fun verySmallPadding(): Dp = 4.dp
