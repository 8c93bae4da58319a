/*
 * Lists the states SortViewModel emits to the sort dialog: a full display, a list-only refresh, a
 * chosen sort, or a cancel.
 */
package com.tortevio.sort

import com.tortevio.core.route.dialog.SortChoiceUi

sealed class SortViewState {
    data class ShowSort(val data: List<SortChoiceUi>, val isPersistentSort: Boolean, val showPersistentSort: Boolean): SortViewState()
    data class RefreshSort(val data: List<SortChoiceUi>): SortViewState()
    data class ApplyFilter(val sortSelected: SortChoiceUi): SortViewState()
    data object Cancel: SortViewState()
}
