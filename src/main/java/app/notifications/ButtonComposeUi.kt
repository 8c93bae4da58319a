package app.notifications

/**
 * Without overrides, a button has no icon and Default's red background and border.
 */
internal data class ButtonComposeUi(
    val title: String,
    val onClick: () -> Unit,
    val ico: ShapeStyle? = null,
    val background: ButtonColors = ButtonColors.Default,
    val textColor: ButtonColor = ButtonColor.DefaultButtonColor
)
