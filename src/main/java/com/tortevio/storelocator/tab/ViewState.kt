/*
 * Events the tab screen's view model sends to its fragment.
 */
package com.tortevio.storelocator.tab

sealed class ViewState {
    object Reload : ViewState()
    class DeliveryModeSelected(val item: DeliveryModeFilter) : ViewState()
}
