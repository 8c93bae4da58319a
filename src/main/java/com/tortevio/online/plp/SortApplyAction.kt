/*
 * Deferred action that holds a sort selection and filter list and applies both to the view model
 * only when invoked.
 */
package com.tortevio.online.plp

import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.dialog.SortResult

internal class SortApplyAction(
    private val fragment: PLPFragment,
    private val selected: SortResult.Selected,
    private val filters: List<AppFilterUi>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onFiltersSelected(selected, filters)
    }
}
