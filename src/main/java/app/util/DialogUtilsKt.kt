/*
 * Builders for AlertDialogs that all work the same way: set the title and message, add a positive
 * button and an optional negative button, and return the builder without showing it. Each button's
 * click runs the given callback and then cancels the dialog. Most variants delegate to
 * buildOptionalCancelDialog, while buildYesNoDialog goes through buildConfirmDialog.
 * buildDialogWithOptionalAction picks a variant based on which arguments are present. Callers must
 * call show() or create() themselves.
 */
package app.util

import android.app.AlertDialog
import android.content.Context
import com.tortevio.core.CoreResourceIds

fun Context.buildConfirmDialog(
    title: String,
    message: String,
    positiveButtonLabel: String? = null,
    negativeButtonLabel: String? = null,
    actionPositive: () -> Unit,
    actionNegative: () -> Unit,
): AlertDialog.Builder {
    val alertDialogBuilder = AlertDialog.Builder(this)

    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setMessage(message)

    // A null label falls back to the shared OK string, and the callback runs before cancel().
    alertDialogBuilder.setPositiveButton(positiveButtonLabel ?: getString(CoreResourceIds.ok)) { dialog, _ ->
        actionPositive.invoke()
        dialog.cancel()
    }

    alertDialogBuilder.setNegativeButton(negativeButtonLabel ?: getString(CoreResourceIds.cancel)) { dialog, _ ->
        actionNegative.invoke()
        dialog.cancel()
    }

    return alertDialogBuilder
}

fun Context.buildYesNoDialog(
    title: String,
    message: String,
    actionPositive: () -> Unit,
    actionNegative: () -> Unit,
): AlertDialog.Builder {
    // The positive button uses the yes string, and the null negative label falls back to the
    // cancel string.
    return buildConfirmDialog(
        title = title,
        message = message,
        positiveButtonLabel = getString(CoreResourceIds.yes),
        negativeButtonLabel = null,
        actionPositive = actionPositive,
        actionNegative = actionNegative,
    )
}

fun Context.buildTwoButtonDialog(
    title: String,
    message: String,
    positiveButtonLabel: String,
    actionPositive: () -> Unit = {},
    actionNegative: () -> Unit = { },
): AlertDialog.Builder {
    // The cancel button is always shown and is labelled with the cancel string, because no
    // negative label is passed.
    return buildOptionalCancelDialog(
        title = title,
        message = message,
        positiveButtonLabel = positiveButtonLabel,
        negativeButtonLabel = null,
        hasCancelButton = true,
        actionPositive = actionPositive,
        actionNegative = actionNegative,
    )
}

fun Context.buildSimpleDialog(title: String, message: String): AlertDialog.Builder {
    // There is no negative button and the dialog is not cancelable, so only OK closes it, and OK
    // runs nothing.
    return buildOptionalCancelDialog(title, message, hasCancelButton = false)
}

fun Context.buildOkDialog(title: String, message: String, action: () -> Unit): AlertDialog.Builder {
    // The positive button uses the yes string and runs action, while the cancel button runs
    // nothing.
    return buildOptionalCancelDialog(
        title = title,
        message = message,
        positiveButtonLabel = getString(CoreResourceIds.yes),
        negativeButtonLabel = null,
        hasCancelButton = true,
        actionPositive = action,
    )
}

fun Context.buildPositiveDialog(
    title: String,
    message: String,
    positiveButtonLabel: String,
    action: () -> Unit,
): AlertDialog.Builder {
    return buildOptionalCancelDialog(
        title = title,
        message = message,
        positiveButtonLabel = positiveButtonLabel,
        negativeButtonLabel = null,
        hasCancelButton = true,
        actionPositive = action,
    )
}

fun Context.buildOptionalCancelDialog(
    title: String,
    message: String,
    positiveButtonLabel: String? = null,
    negativeButtonLabel: String? = null,
    hasCancelButton: Boolean,
    actionNegative: (() -> Unit)? = null,
    actionPositive: (() -> Unit)? = null,
): AlertDialog.Builder {
    val alertDialogBuilder = AlertDialog.Builder(this)

    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setMessage(message)

    alertDialogBuilder.setPositiveButton(positiveButtonLabel ?: getString(CoreResourceIds.ok)) { dialog, _ ->
        actionPositive?.invoke()
        dialog.cancel()
    }

    // Without a cancel button the dialog is made non-cancelable, so back presses and outside taps
    // cannot dismiss it, and only the positive button closes it.
    if (hasCancelButton) {
        alertDialogBuilder.setNegativeButton(negativeButtonLabel ?: getString(CoreResourceIds.cancel)) { dialog, _ ->
            actionNegative?.invoke()
            dialog.cancel()
        }
    } else {
        alertDialogBuilder.setCancelable(false)
    }

    return alertDialogBuilder
}

fun Context.buildDialogWithOptionalAction(
    title: String,
    message: String,
    positiveButtonLabel: String? = null,
    action: (() -> Unit)? = null,
): AlertDialog.Builder {
    // A custom label is used only when it is non-empty and an action exists. A label of "" with an
    // action gives buildOkDialog, and any label without an action gives buildSimpleDialog, which
    // drops the label.
    return when {
        positiveButtonLabel?.isNotEmpty() == true && action != null -> buildPositiveDialog(title, message, positiveButtonLabel, action)
        action != null -> buildOkDialog(title, message, action)
        else -> buildSimpleDialog(title, message)
    }
}
