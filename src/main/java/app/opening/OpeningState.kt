/*
 * Pairs an open flag with a date already held as a String.
 */
package app.opening

data class OpeningState(
    val isOpen: Boolean,
    val dateFormatted: String
)
