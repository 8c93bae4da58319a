/*
 * Display-ready text, level number and color for one GainLevel column.
 */
package app.detail

import androidx.compose.ui.graphics.Color

data class GainLevelUi(
    val iconString: String,
    val levelNumber: Int,
    val amountToSpend: String,
    val gain: String,
    val gainColor: Color,
)
