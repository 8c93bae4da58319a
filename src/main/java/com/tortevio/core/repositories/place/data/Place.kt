/*
 * Holds one place record; every field is nullable, so readers must handle any of them being
 * missing.
 */
package com.tortevio.core.repositories.place.data

import com.tortevio.core.repositories.journey.data.PointOfService

data class Place(
    val country: Country?,
    val createdAt: String?,
    val distance: Distance?,
    val geoCoordinates: GeoCoordinates?,
    val id: String?,
    val lastModifiedAt: String?,
    val pointOfServices: List<PointOfService>?,
    val version: Int?
)
