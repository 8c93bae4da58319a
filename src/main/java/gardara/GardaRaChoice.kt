/*
 * One selectable choice with a label and a start icon; isSelected is mutable.
 */
package gardara

import androidx.annotation.DrawableRes

data class GardaRaChoice(
    val id: String,
    val label: String,
    @DrawableRes val icoStart: Int,
    var isSelected: Boolean
)
