/*
 * Handles a product click by firing its click beacon, when present, and then passing the product
 * to onProductClick.
 */
package com.tortevio.online.plp

import android.util.Log
import app.offer.BffProductState
import com.tortevio.design.state.TrackingState.BranoTix.ProductTracking

/**
 * Callback that notifies the page ViewModel of a lifecycle or adapter event.
 *
 */
internal class ProductClickTracker(private val fragment: PLPFragment) : Function1<BffProductState, Unit> {

    override operator fun invoke(product: BffProductState) {
        (product.tracking as? ProductTracking)?.let {
            // Only ProductTracking with a non-null click URL fires a beacon; other tracking skips
            // straight to the click.
            it.clickBeaconUrl?.let {
                Log.d("TRACKING -> Retail Media : ", "Product onClickBeacon + ${product.name}")
                fragment.viewModel.trackBeacon(trackingId = it)
            }
        }
        fragment.viewModel.onProductClick(product)
    }
}
