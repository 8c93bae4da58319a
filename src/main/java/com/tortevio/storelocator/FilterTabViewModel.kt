/*
 * Holds the latest store locator results and delivery filters, and publishes filtered views of
 * them as StoreLocatorState events on one replaying stream. New results come in through onResults,
 * and filter changes come in through onDeliveryModeSelected, updateFilters or clearFilters. Every
 * one of these paths ends in applyFilters, which stores the filters, filters the kept items and
 * emits Results.
 */
package com.tortevio.storelocator

import com.tortevio.android.journey.model.FilterStoreType
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storelocator.filter.models.DeliveryFilters
import com.tortevio.storelocator.filter.models.DeliverySlotFilterType
import com.tortevio.storelocator.model.StoreLocatorItem
import com.tortevio.storelocator.model.StoreUi
import com.tortevio.storelocator.tab.DeliveryModeFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The delivery filters of the store locator, scoped to the activity so that its tab and list
 * screens share them.
 */
@HiltViewModel
class FilterTabViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The subject replays the latest state to each new subscriber, so a screen that subscribes
     * late still sees the current results.
     */
    private val viewStateSubject = BehaviorSubject.create<StoreLocatorState>()
    /**
     * hide() stops callers from casting this back to the subject and emitting into it.
     */
    val viewState: Observable<StoreLocatorState> = viewStateSubject.hide()

    private var items: List<StoreLocatorItem> = emptyList()
    private var filters = DeliveryFilters(emptyList(), emptyList())

    /** New results and the filters built from them; shown unfiltered until a filter is selected. */
    fun onResults(items: List<StoreLocatorItem>, filters: DeliveryFilters) {
        this.items = items
        updateFilters(filters)
    }

    fun onDeliveryModeSelected(item: DeliveryModeFilter) {
        // This replaces the mode filter that has the same id and keeps the others. No
        // FilterChanged event is emitted on this path.
        applyFilters(filters.copy(deliveryModeFilters = filters.deliveryModeFilters.map { if (it.id == item.id) item else it }))
    }

    fun updateFilters(filters: DeliveryFilters) {
        // FilterChanged is emitted before Results, so observers get the new filter list first.
        viewStateSubject.onNext(StoreLocatorState.FilterChanged(filters))
        applyFilters(filters)
    }

    fun clearFilters() {
        // After clearing, no mode or slot filter is selected, so every item passes.
        updateFilters(DeliveryFilters(
            filters.deliverySlotFilters.map { it.copy(isSelected = false) },
            filters.deliveryModeFilters.map { it.copy(isSelected = false) },
        ))
    }

    /** Keeps the stores matching every selected slot filter and one of the selected delivery modes. */
    fun applyFilters(filters: DeliveryFilters) {
        this.filters = filters
        // Selected modes whose storeType is not FilterStoreType.Store are dropped. If none remain,
        // there is no mode constraint.
        val modes = filters.deliveryModeFilters.filter { it.isSelected }.mapNotNull { it.storeType as? FilterStoreType.Store }
        val slots = filters.deliverySlotFilters.filter { it.isSelected }.map { it.type }
        // && binds tighter than ||, so items that are not StoreUi always stay. A StoreUi item must
        // match a mode, where a LAD also matches any mode whose openingTime is "DELIVERY", and it
        // must pass every selected slot. For example, with no modes and slots [IS_OPEN_SUNDAY],
        // only stores open on Sunday are kept, plus every item that is not StoreUi.
        val data = items.filter { item ->
            item !is StoreUi || (modes.isEmpty() || modes.any { mode ->
                mode.textId == item.storeType.textId || (item is StoreUi.LAD && mode.openingTime == "DELIVERY")
            }) && slots.all { slot ->
                when (slot) {
                    DeliverySlotFilterType.IS_OPEN_SUNDAY -> item.isOpenSunday
                    DeliverySlotFilterType.DELIVERY_TODAY -> item.isDeliveryTodayAvailable
                    DeliverySlotFilterType.DELIVERY_IN_ONE_HOUR -> item.isDeliveryInOneHourAvailable
                }
            }
        }
        // The count includes only StoreUi items.
        viewStateSubject.onNext(StoreLocatorState.Results(data, data.count { it is StoreUi }, filters))
    }
}
