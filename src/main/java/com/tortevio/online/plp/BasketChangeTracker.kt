/*
 * Reports a basket quantity change to the page view model, first firing the product's basket
 * beacon when one exists.
 */
package com.tortevio.online.plp

import android.util.Log
import app.offer.BffProductState
import app.offer.UpdateQuantity
import com.tortevio.design.state.TrackingState.BranoTix.ProductTracking

/**
 * Callback that notifies the page ViewModel of a lifecycle or adapter event.
 */
internal class BasketChangeTracker(private val fragment: PLPFragment) : Function2<UpdateQuantity, BffProductState, Unit> {

    override operator fun invoke(type: UpdateQuantity, state: BffProductState) {
        // Null when tracking isn't ProductTracking or lacks a basket URL, so no beacon is sent.
        val beacon = (state.tracking as? ProductTracking)?.basketBeaconUrl
        if (beacon != null) {
            Log.d("TRACKING -> Retail Media :", "Product onBasketChangeBeacon -> ${state.name}")
            fragment.viewModel.trackBeacon(beacon)
        }
        // Runs in every case.
        fragment.viewModel.onBasketChange(type)
    }
}
