/*
 * Pairs a string resource id with the action run when its button is clicked.
 */
package app.capture

data class ButtonConfig(val stringRes: Int, val onClick: () -> Unit)
