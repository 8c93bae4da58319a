/*
 * Groups the design module's font resources into one font family, so text picks a face by weight
 * and style alone.
 */
package app.notifications

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import design.R as DesignR

public class NotificationTextStyles {
  public companion object {
    /**
     * Compose defines Light, Normal, Medium, SemiBold and Bold as W300 to W700, so each face is
     * registered twice under one weight; only bold also has an italic face.
     */
    public val styles: FontFamily = FontFamily(
      Font(DesignR.font.light, FontWeight.Light),
      Font(DesignR.font.light, FontWeight.W300),
      Font(DesignR.font.regular, FontWeight.Normal),
      Font(DesignR.font.regular, FontWeight.W400),
      Font(DesignR.font.medium, FontWeight.Medium),
      Font(DesignR.font.medium, FontWeight.W500),
      Font(DesignR.font.semibold, FontWeight.SemiBold),
      Font(DesignR.font.semibold, FontWeight.W600),
      Font(DesignR.font.bold, FontWeight.Bold),
      Font(DesignR.font.bold, FontWeight.W700),
      Font(DesignR.font.bold_italic, FontWeight.Bold, FontStyle.Italic),
    )
  }
}
