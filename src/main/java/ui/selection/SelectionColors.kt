package ui.selection

import a0.q0_2

/**
 * Holds both selection colors as one value compared by its fields.
 */
internal data class SelectionColors(
    val selectionHandleColor: q0_2,
    val selectionBackgroundColor: q0_2,
)
