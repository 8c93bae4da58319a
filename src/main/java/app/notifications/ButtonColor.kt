/*
 * Sealed button content color: either the palette's primary as the default, or any color the
 * caller gives.
 */
package app.notifications

import androidx.compose.ui.graphics.Color

public sealed class ButtonColor private constructor(
  public val color: Color,
) {
  public object DefaultButtonColor : ButtonColor(ButtonPalette.primary)

  public class CustomButtonColor(
    color: Color,
  ) : ButtonColor(color)
}
