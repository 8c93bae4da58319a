/*
 * Holds text and an optional button callback for an error dialog; the inherited ErrorMessage
 * fields keep their defaults.
 */
package app.error4

@Deprecated(
    "Handle error locally with sealed class ; You can use `com.tortevio.core.Message` class " +
            "to pass StringRes insteadOf String. String need a context and that's the responsability of view"
)
open class ErrorDialog(
    val dialogTitle: String,
    val dialogDescription: String,
    val dialogActionButtonTitle: String,
    val dialogActionButton: (() -> Unit)? = null
) : ErrorMessage()
