/*
 * Holds the product list UI state, currently just the sort settings.
 */
package app.plp.hilt

import app.dialogs.SortState

data class StatePlp(
    val sortUi: SortState = SortState(),
)
