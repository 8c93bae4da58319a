/*
 * Dialog button callback that runs the error's retry action, and does nothing when there is none.
 */
package com.tortevio.scan2go.payment

import com.tortevio.ui.base.error.DialogErrorState

class ErrorRetryAction(private val error: DialogErrorState) : () -> Unit  {

    override fun invoke() {
        invokeErrorAction()
    }

    private fun invokeErrorAction() {
        error.retryAction?.invoke()
    }
}
