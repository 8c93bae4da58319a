package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import design.R as DesignR

/**
 * Font families of the design system.
 */
object FontProvider {
    val latoFontFamily = FontFamily(Font(DesignR.font.body))
}
