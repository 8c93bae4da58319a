/*
 * Describes a snackbar error; show builds, displays and returns the Snackbar, adding an action
 * button only when its label is non-empty.
 */
package app.error4

import android.view.View
import com.google.android.material.snackbar.Snackbar

@Deprecated(
    "Handle error locally with sealed class ; You can use `com.tortevio.core.Message` class " +
            "to pass StringRes insteadOf String. String need a context and that's the responsability of view"
)
open class ErrorSnackbar(
    val snackBarTitle: String,
    val snackBarActionTitle: String? = null,
    val snackBarAction: (() -> Unit)? = null
) : ErrorMessage() {

    fun show(
        view: View,
        duration: Int,
        overrideAction: (() -> Unit)? = null
    ): Snackbar {
        val snackbar = Snackbar.make(view, snackBarTitle, duration)

        if (!snackBarActionTitle.isNullOrEmpty()) {
            snackbar.setAction(snackBarActionTitle) {
                // Resolved on click, so an override passed to show wins over the constructor
                // action; if both are null the click only dismisses.
                val finalAction: (() -> Unit)? = overrideAction ?: snackBarAction
                finalAction?.invoke()
                snackbar.dismiss()
            }
        }
        snackbar.show()

        return snackbar
    }
}
