/*
 * No-argument callback that refreshes through the view model's refresh controller.
 */
package com.tortevio.online.plp

internal class RefreshAction(private val fragment: PLPFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshController().refresh()
    }
}
