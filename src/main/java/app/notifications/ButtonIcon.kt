package app.notifications

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * An icon drawn before (Leading) or after (Trailing) a button's text; without a tint it takes the
 * text color.
 */
sealed class ButtonIcon(@DrawableRes val iconRes: Int, val tint: Color?) {
    class Leading(@DrawableRes iconRes: Int, tint: Color? = null) : ButtonIcon(iconRes, tint)
    class Trailing(@DrawableRes iconRes: Int, tint: Color? = null) : ButtonIcon(iconRes, tint)
}
