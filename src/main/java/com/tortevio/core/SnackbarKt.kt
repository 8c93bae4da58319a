/*
 * Shows the state's message in a Snackbar on rootView for the state's duration. If the state has
 * an action, its label resource becomes the snackbar button, and tapping that button runs the
 * action's callback.
 */
package com.tortevio.core

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun IconMessageState.showSnackBar(rootView: View) {
    val context = rootView.context
    val snackbar = Snackbar.make(
        rootView,
        this.message.resolve(context),
        duration
    )
    action?.let {
        snackbar.setAction(rootView.context.getString(it.actionId)) {
            invokeAction()
        }
    }
    snackbar.show()
}

private fun IconMessageState.invokeAction() {
    action?.onClick?.invoke()
}
