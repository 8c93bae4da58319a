/*
 * Asks the fragment's view model to load again each time it is invoked.
 */
package com.tortevio.online.pdp

class RefreshAction(private val fragment: PDPFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.viewModel.load()
    }
}
