/*
 * Wraps an integer input mode in an inline value class, with touch as 1 and keyboard as 2;
 * toString prints "Error" for any other value.
 */
package inputmode

@JvmInline
internal value class InputMode(val rawValue: Int)  {
    companion object {
        val TOUCH = InputMode(1)

        val KEYBOARD = InputMode(2)
    }

    override fun toString(): String {
        return when (rawValue) {
            TOUCH.rawValue -> "Touch"
            KEYBOARD.rawValue -> "Keyboard"
            else -> "Error"
        }
    }
}
