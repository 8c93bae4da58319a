/*
 * Pairs the colors for text selection handles and for the selection background.
 */
package ui.selection

import androidx.compose.ui.graphics.Color

internal data class SelectionColors(
    val selectionHandleColor: Color,
    val selectionBackgroundColor: Color,
)
