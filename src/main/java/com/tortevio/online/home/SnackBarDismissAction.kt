/*
 * Dismisses the captured snackbar each time it is invoked.
 */
package com.tortevio.online.home

import snackbar.FakeSnackBar

private class SnackBarDismissAction(private val snackBar: FakeSnackBar) : Function0<Unit> {
    override fun invoke() {
        snackBar.dismiss()
    }
}
