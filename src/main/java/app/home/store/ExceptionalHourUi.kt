/*
 * Pairs an open-or-closed flag with a date string already formatted for display.
 */
package app.home.store

data class ExceptionalHourUi(
    val isOpen: Boolean,
    val dateFormatted: String
)
