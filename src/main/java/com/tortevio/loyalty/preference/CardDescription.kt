/*
 * Builds styled lines for a preference card, one CardDescriptionLine per text, with the icon,
 * color and font weight chosen only by the text's position in the list.
 */
package com.tortevio.loyalty.preference

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose.ButtonColors
import com.tortevio.loyalty.R
import designsystem.AppDrawables

data class CardDescription constructor(
    val texts: List<CharSequence>
) {
    // the first text is rendered as a headline, the others as regular lines
    fun toLines(): List<CardDescriptionLine> {
        // For three texts, index 0 gets ic_headline, ButtonColors.divider and SemiBold, while
        // indexes 1 and 2 get ic_bullet, primaryDark and Normal; an empty list yields no lines.
        return texts.mapIndexed { i: Int, s: CharSequence ->
            CardDescriptionLine(
                if (i == 0) R.drawable.ic_headline else AppDrawables.ic_bullet,
                if (i == 0) ButtonColors.divider else ButtonColors.primaryDark,
                s,
                if (i == 0) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
    /**
     * A plain class rather than a data class, so two lines holding equal values still compare
     * unequal.
     */
    class CardDescriptionLine constructor(
        val drawableRes: Int,
        val color: Color,
        val text: CharSequence,
        val fontWeight: FontWeight
    )
}
