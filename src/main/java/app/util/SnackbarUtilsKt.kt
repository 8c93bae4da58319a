/*
 * Shows an IconMessageState as a Snackbar on the given view, resolving its message and action
 * label with the view's context. Tapping the action runs the state's onClick. toSnackbarConfig
 * copies a DetailedMessageState into MessageData, mapping firstAction to action.
 */
package app.util

import android.view.View
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.GenericData
import com.tortevio.core.IconMessageState
import com.google.android.material.snackbar.Snackbar

fun IconMessageState.showSnackbar(view: View) {
    val context = view.context

    val snackbar: Snackbar =
        Snackbar.make(
            view,
            message.resolve(context),
            duration,
        )

    // With no action or no actionId, the label passed is null.
    snackbar.setAction(
        action?.actionId?.let {
            view.context.getString(it)
        },
    ) {
        onSnackbarAction(it)
    }

    snackbar.show()
}

private fun IconMessageState.onSnackbarAction(view: View) {
    action?.onClick?.invoke()
}

fun DetailedMessageState.toSnackbarConfig(): GenericData.MessageData {
    return GenericData.MessageData(
        icon = icon,
        message = message,
        subMessage = subMessage,
        action = firstAction,
        secondAction = secondAction,
    )
}
