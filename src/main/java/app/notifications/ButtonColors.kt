package app.notifications

/**
 * borderColor defaults to color, so Default's border matches its red fill.
 */
sealed class ButtonColors(val color: Long, val borderColor: Long = color) {
    object Default : ButtonColors(color = ButtonPalette.red)
    /**
     * Custom falls back to borderGrey, not its own fill.
     */
    class Custom(color: Long, borderColor: Long = ButtonPalette.borderGrey) : ButtonColors(color, borderColor)
}
