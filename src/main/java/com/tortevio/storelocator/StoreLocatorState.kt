/*
 * Screen states: a new set of delivery filters, a visibility integer, or result items with their
 * count and filters.
 */
package com.tortevio.storelocator

import com.tortevio.storelocator.filter.models.DeliveryFilters
import com.tortevio.storelocator.model.StoreLocatorItem

sealed class StoreLocatorState {
    class FilterChanged(val filters: DeliveryFilters) : StoreLocatorState()
    class Visibility(val visibility: Int) : StoreLocatorState()
    class Results(
        val items: List<StoreLocatorItem>,
        val countResult: Int,
        val filters: DeliveryFilters
    ) : StoreLocatorState()
}
