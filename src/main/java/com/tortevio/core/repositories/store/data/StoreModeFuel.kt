package com.tortevio.core.repositories.store.data

import com.squareup.moshi.Json

/**
 * @property fuelType getting the fuel types for each store mode
 * @property price getting the prices for each store mode
 * @property updateDate getting the dates for each store mode
 */
data class StoreModeFuel(
    @Json(name = "fuel_type") val fuelType: String?,
    val price: Float?,
    @Json(name = "update_date") val updateDate: String?
)
