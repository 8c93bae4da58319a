package com.tortevio.storelocator.model

import com.tortevio.android.store.model.Store
import com.tortevio.core.repositories.place.data.GeoCoordinates

/** A physical store found by the locator, with its place id and coordinates. */
data class PlaceUi(
    val id: String?,
    val store: Store,
    val geoCoordinates: GeoCoordinates,
)
