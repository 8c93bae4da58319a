/*
 * Passes a selected sort and its session flag to the OpenSort action; non-Selected results are
 * ignored, and any other action kind makes the cast throw.
 */
package com.tortevio.online.plp

import com.tortevio.core.route.dialog.SortResult

internal class SortResultHandler(private val action: PlpAction) :
    (SortResult) -> Unit {
    override fun invoke(res: SortResult) {
        (res as? SortResult.Selected)?.let {
            (action as PlpAction.OpenSort).onSortSelected(it.sort, it.sessionSortEnabled)
        }
    }
}
