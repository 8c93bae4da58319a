/*
 * One geocoding result: the full address text, its separate parts, an optional location and an
 * accuracy string.
 */
package com.tortevio.android.store.model

data class GeocodingItem(
    val id: String,
    val fullAddress: String,
    val formattedCity: String,
    val streetNumber: String,
    val street: String,
    val zipcode: String,
    val city: String,
    val location: CityLocation?,
    val accuracy: String
)
