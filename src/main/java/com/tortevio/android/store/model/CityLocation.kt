/*
 * A latitude and longitude pair, used as the location of a geocoding result.
 */
package com.tortevio.android.store.model

data class CityLocation(
    val latitude: Double,
    val longitude: Double
)
