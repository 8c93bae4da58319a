/*
 * Tells the captured bomb product it was dismissed, tagging the dismiss event as a timeout.
 */
package com.tortevio.online.home

import app.home.store.BombProductUi
import snackbar.DismissEvent

private class PopupTimeoutAction(private val bombProduct: BombProductUi) : Function0<Unit> {
    override fun invoke() {
        bombProduct.onDismiss(DismissEvent.DismissEventTimeout)
    }
}
