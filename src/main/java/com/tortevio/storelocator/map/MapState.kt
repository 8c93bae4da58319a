/*
 * Models each state the map can be in as one sealed class, so a `when` over a MapState can handle
 * every case without an else branch.
 */
package com.tortevio.storelocator.map

import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import com.tortevio.storelocator.model.StoreLocatorItem
import com.tortevio.storelocator.model.StoreUi

internal sealed class MapState {
    object Idle : MapState()
    data class Error(val strategy: TextProvider) : MapState()
    /**
     * The loader type is private, yet it still counts in equals and toString because it is a data
     * class property.
     */
    data class Loading(private val type: LoaderType) : MapState()
    data class AskAddress(val offeringContext: OfferingContext) : MapState()
    data class Azure(val url: String) : MapState()
    data class Shiever(val url: String) : MapState()
    data class ShowSearch(val data: List<StoreLocatorItem.Search>) : MapState()
    data class ShowStore(val data: List<StoreUi>) : MapState()
}
