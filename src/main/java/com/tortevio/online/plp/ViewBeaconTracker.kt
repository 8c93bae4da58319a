package com.tortevio.online.plp

import android.util.Log
import app.offer.BffProductState
import com.tortevio.design.state.TrackingState.BranoTix.ProductTracking

/**
 * Callback that notifies the page ViewModel of a lifecycle or adapter event.
 */
internal class ViewBeaconTracker(private val fragment: PLPFragment) : Function1<BffProductState, Unit> {

    override operator fun invoke(it: BffProductState) {
        val beacon = (it.tracking as? ProductTracking)?.viewBeaconUrl
        // Only retail-media product tracking with a view beacon URL is reported; other products
        // are skipped.
        if (beacon != null) {
            Log.d("TRACKING -> Retail Media : ", "Product onViewBeacon + ${it.name}")
            fragment.viewModel.trackBeacon(beacon)
        }
    }
}
