package com.tortevio.android.store.json

import com.tortevio.android.store.model.FuelType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads a fuel type by its name, ignoring case; any other text gives null.
 */
class FuelTypeJsonAdapter {
    @FromJson
    fun fromJson(input: String): FuelType? = FuelType.values().firstOrNull { it.name.equals(input, ignoreCase = true) }

    @ToJson
    fun toJson(value: FuelType?): String? = value?.name
}
