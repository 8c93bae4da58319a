/*
 * Dialog button callback that finishes the fragment's host activity, and does nothing once the
 * fragment is detached.
 */
package com.tortevio.scan2go.payment

class FinishActivityAction(private val fragment: CheckoutWebViewS2GFragment) : () -> Unit {

    override fun invoke() {
        finishHostActivity()
    }

    private fun finishHostActivity() {
        fragment.activity?.finish()
    }
}
