/*
 * Defines the only two outcomes the delivery-mode view model emits to subscribers: apply a
 * DeliveryFilters bundle, or close.
 */
package com.tortevio.storelocator.filter

import com.tortevio.storelocator.filter.models.DeliveryFilters

internal sealed class DeliveryModeAction {
    data class ApplyFiltersAction(val filters: DeliveryFilters) : DeliveryModeAction() {
        override fun toString(): String = "ReturnParameters(filters=$filters)"
    }

    data object CloseAction : DeliveryModeAction() {
        override fun toString(): String = "CloseParameter"
    }
}
