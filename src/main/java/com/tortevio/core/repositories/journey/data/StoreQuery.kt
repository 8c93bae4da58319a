package com.tortevio.core.repositories.journey.data

import com.squareup.moshi.Json

/**
 * Data structure to build a store search request
 * @param zipCode zip code of the target city, the API parameter is "locality.zipCode"
 * @param city name of the city, the API parameter is "locality.city"
 * @param latitude latitude of the center of the target search area, the API parameter is "locality.latitude"
 * @param longitude longitude of the center of the target search area, the API parameter is "locality.longitude"
 */
data class StoreQuery(
    @Json(name = "locality.zipCode")
    val zipCode: String? = null,
    @Json(name = "locality.city")
    val city: String? = null,
    @Json(name = "locality.latitude")
    val latitude: Double? = 0.0,
    @Json(name = "locality.longitude")
    val longitude: Double? = 0.0
)
