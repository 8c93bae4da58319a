/*
 * Mixes color resource ids, static for Java, with fixed Compose colors given as opaque ARGB
 * literals.
 */
package theme

import androidx.compose.ui.graphics.Color
import com.tortevio.R

object AppColors {
    @JvmField val error = R.color.error
    @JvmField val primary = R.color.primary
    val screenBackgroundColor = Color(0xFFFFFFFF)
    val primaryBackgroundColor = Color(0xFF1E5AA8)
    val secondaryBackgroundColor = Color(0xFFE0E0E0)
    val borderColor = Color(0xFF9E9E9E)
    val cardBackgroundColor = Color(0xFFF5F5F5)
    /**
     * Holds the same value as cardBackgroundColor but is a separate constant, so changing one
     * leaves the other as it is.
     */
    val backgroundSecondary = Color(0xFFF5F5F5)
    val textPrimary = Color(0xFF212121)
}
