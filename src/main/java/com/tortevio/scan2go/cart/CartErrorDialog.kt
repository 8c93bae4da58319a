/*
 * Builds cart error dialogs. Each nested subclass fills the ErrorMessage fields from the string
 * resources of the given Context, and show turns those fields into an AlertDialog. The positive
 * button dismisses the dialog and then runs the optional retry action. The negative button only
 * dismisses.
 */
package com.tortevio.scan2go.cart

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.plp.ids.StringIds
import labels.ActionLabel
import app.error4.ErrorMessage

/**
 * Sealed, so the dialog kinds are fixed to the nested subclasses; retryAction and negativeTitle
 * default to null for dialogs that only inform.
 */
sealed class CartErrorDialog(
    title: String,
    description: String,
    retryTitle: String,
    retryAction: (() -> Unit)? = null,
    negativeTitle: String? = null
) : ErrorMessage(
    title = title,
    description = description,
    retryButtonTitle = retryTitle,
    retryAction = retryAction,
    secondButtonTitle = negativeTitle
) {
    /**
     * Builds and shows a new AlertDialog on each call, reading the titles and description that
     * ErrorMessage stores.
     */
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(retryButtonTitle, this::onRetryClicked)
            .setNegativeButton(secondButtonTitle, this::onDismissClicked)
            .show()
    }

    private fun onRetryClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Runs only after dismiss, so the dialog is closed before the retry work starts; with a
        // null retryAction the button just closes the dialog.
        retryAction?.invoke()
    }

    private fun onDismissClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    class ScanRetryDialog(
        context: Context,
        retryAction: () -> Unit
    ) : CartErrorDialog(
        title = context.getString(StringIds.scanErrorTitle),
        description = context.getString(StringIds.scanErrorDescription),
        retryTitle = context.getString(ActionLabel.retry),
        retryAction = retryAction,
        negativeTitle = context.getString(ActionLabel.cancel)
    )

    /**
     * Passes no retry action and no negative title, so its labelled button only closes the dialog
     * and nothing is retried.
     */
    class InfoDialog(
        context: Context
    ) : CartErrorDialog(
        title = context.getString(StringIds.scanErrorTitle),
        description = context.getString(StringIds.unknownProductDescription),
        retryTitle = context.getString(StringIds.unknownProductButton)
    )

    class ReloadDialog(
        context: Context,
        retryAction: () -> Unit
    ) : CartErrorDialog(
        title = context.getString(StringIds.loadErrorTitle),
        description = context.getString(StringIds.loadErrorDescription),
        retryTitle = context.getString(ActionLabel.retry),
        retryAction = retryAction,
        negativeTitle = context.getString(ActionLabel.cancel)
    )

    class ProductRetryDialog(
        context: Context,
        retryAction: () -> Unit
    ) : CartErrorDialog(
        title = context.getString(StringIds.productErrorTitle),
        description = context.getString(StringIds.productErrorDescription),
        retryTitle = context.getString(ActionLabel.retry),
        retryAction = retryAction,
        negativeTitle = context.getString(ActionLabel.cancel)
    )
}
