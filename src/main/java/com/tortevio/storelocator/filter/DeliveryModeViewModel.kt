package com.tortevio.storelocator.filter

import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storelocator.filter.models.DeliveryFilters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class DeliveryModeViewModel : BaseViewModel() {

    private val actionSubject = PublishSubject.create<DeliveryModeAction>()
    /**
     * Callers subscribe through this Observable view of actionSubject; lazy returns the same instance on
     * every access.
     */
    val actionStream: Observable<DeliveryModeAction> by lazy { actionSubject }

    fun close() {
        actionSubject.onNext(DeliveryModeAction.CloseAction)
    }

    fun submitFilters(filters: DeliveryFilters) {
        val deliveryModeFilters = filters.deliveryModeFilters
        // Only forward the filters when at least one delivery mode is present
        if (deliveryModeFilters.isNotEmpty()) {
            // A selection that holds only slot filters emits nothing.
            actionSubject.onNext(DeliveryModeAction.ApplyFiltersAction(filters))
        }
    }
}
