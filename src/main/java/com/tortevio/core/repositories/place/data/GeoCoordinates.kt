/*
 * Holds a list of coordinate numbers together with a type string.
 */
package com.tortevio.core.repositories.place.data

data class GeoCoordinates(
    val coordinates: List<Double>,
    val type: String
)
