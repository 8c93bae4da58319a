/*
 * No-argument callback that asks the home view model to open checkout.
 */
package com.tortevio.online.home

private class OpenCheckoutAction(private val fragment: HomePageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.openCheckout()
    }
}
