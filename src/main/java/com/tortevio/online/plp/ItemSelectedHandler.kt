/*
 * Passes a tapped active filter to the fragment's view model as a selected-filter click.
 */
package com.tortevio.online.plp

import app.plp.hilt.ActiveFilter

internal class ItemSelectedHandler(private val fragment: PLPFragment) :
    (ActiveFilter) -> Unit {
    override fun invoke(uiaction: ActiveFilter) {
        fragment.viewModel.onSelectedFilterClick(uiaction)
    }
}
