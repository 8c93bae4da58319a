/*
 * Button label, click callback, optional icon and color choices, with ButtonColors.Default as the
 * default.
 */
package app.notifications

internal data class ButtonComposeUi(
    val text: String,
    val onClick: () -> Unit,
    val icon: ButtonIcon? = null,
    val color: ButtonColors = ButtonColors.Default,
    val button: ButtonColor = ButtonColor.DefaultButtonColor
)
