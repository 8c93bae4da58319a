/*
 * Open base for error data: icon defaults to 0, texts and callbacks to null; only retryAction is a
 * var, so it can be swapped after construction.
 */
package app.error4

@Deprecated(
    "Handle error locally with sealed class ; You can use `com.tortevio.core.Message` class " +
            "to pass StringRes insteadOf String. String need a context and that's the responsability of view"
)
open class ErrorMessage(
    val icon: Int? = 0,
    val title: String? = null,
    val retryButtonTitle: String? = null,
    var retryAction: (() -> Unit)? = null,
    val secondButtonTitle: String? = null,
    val secondAction: (() -> Unit)? = null,
    val description: String? = null
)
