/*
 * No-argument callback asking the fragment's view model to clear the search.
 */
package com.tortevio.online.plp

internal class ClearSearchAction(private val fragment: PLPFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearSearch()
    }
}
