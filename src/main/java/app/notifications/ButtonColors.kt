/*
 * Pairs a fill color with a border color; Default uses palette red for both, and Custom borders
 * default to palette grey.
 */
package app.notifications

import androidx.compose.ui.graphics.Color

sealed class ButtonColors(val color: Color, val borderColor: Color = color) {
    object Default : ButtonColors(color = ButtonPalette.red)
    class Custom(color: Color, borderColor: Color = ButtonPalette.borderGrey) : ButtonColors(color, borderColor)
}
