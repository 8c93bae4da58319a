/*
 * Holds the state of the sort bottom sheet and sends every state change to the view through one
 * BehaviorSubject. The arguments come from saved state, and the selected sort and switch value
 * start from them. Those two values then change as the user acts. load re-sends the list with the
 * current selection and switch value, while selecting, confirming and cancelling emit their own
 * states.
 */
package com.tortevio.sort

import androidx.lifecycle.SavedStateHandle
import app.analytics.event.SortEvent
import app.analytics2.AnalyticsManager
import app.util.mergeWithAction
import com.tortevio.core.route.dialog.SortChoiceUi
import com.tortevio.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

@HiltViewModel
class SortViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * The next initializer reads args, so missing arguments throw during construction.
     */
    private val args by lazy(ArgsLoader(savedStateHandle))

    private val stateSubject: BehaviorSubject<SortViewState> = BehaviorSubject.create()
    /**
     * Null when no item in args is marked selected; confirmSelection then throws until selectSort
     * is called.
     */
    private var selectedSort = args.data.firstOrNull { it.isSelected }

    private var isPersistentSort = args.isPersistentSort

    // Emits the current sort list and switch value whenever the view state is subscribed to
    val viewState: Observable<SortViewState> = stateSubject
        .hide()
        .mergeWithAction { load() }

    fun confirmSelection() {
        val selected = selectedSort ?: throw Exception("must be one sort selected")

        stateSubject.onNext(SortViewState.ApplyFilter(sortSelected = selected))
    }

    fun resetSort() {
        stateSubject.onNext(SortViewState.Cancel)
    }

    fun onPersistentSortChanged(isChecked: Boolean) {
        // Only stored here; the view receives the new value at the next load, not right away.
        isPersistentSort = isChecked
        analyticsManager.trackEventFromBuilder(SortEvent.PersistentSortEvent(isChecked))
    }

    fun selectSort(sortItem: SortChoiceUi) {
        analyticsManager.trackEventFromBuilder(SortEvent.SortValidationEvent(sortItem))

        // Built from the original args rather than the last refresh, flagging items whose sortId
        // matches; e.g. ids a, b, c with b tapped gives false, true, false.
        val refreshedData = args.data.map { item -> item.copy(isSelected = sortItem.sortId == item.sortId) }
        selectedSort = sortItem
        stateSubject.onNext(SortViewState.RefreshSort(refreshedData))
    }

    /**
     * Sends the args with the current selection and switch value, so a later subscription shows
     * the state chosen so far.
     */
    private fun load() {
        val current = selectedSort
        // Without a selection, the args list is sent unchanged with its own flags.
        stateSubject.onNext(
            SortViewState.ShowSort(
                data = if (current == null) args.data else args.data.map { item -> item.copy(isSelected = current.sortId == item.sortId) },
                isPersistentSort = isPersistentSort,
                showPersistentSort = args.showPersistentSort,
            )
        )
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackEventFromBuilder(SortEvent.SortOpenEvent)
        // The screen is tracked after the open event.
        AnalyticsManager.ScreenTracker.trackScreen("PRODUCT_LIST/SORT")
    }
}
