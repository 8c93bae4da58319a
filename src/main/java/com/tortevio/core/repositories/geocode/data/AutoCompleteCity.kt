/*
 * Moshi-mapped autocomplete address, reading the JSON key zipcode into zipCode, with a long and a
 * short display string and a check for results that have coordinates but no zip code.
 */
package com.tortevio.core.repositories.geocode.data

import com.tortevio.core.repositories.journey.data.Location
import com.squareup.moshi.Json

data class AutoCompleteCity(
    @Json(name = "zipcode")
    val zipCode: String? = null,
    val city: String? = null,
    val streetNumber: String? = null,
    val street: String? = null,
    val country: String? = null,
    val location: Location? = null,
    val accuracy: String? = null
) {

    fun completeToString(): String {
        val stringBuilder = StringBuilder()
        // A null or blank street number is left out.
        streetNumber?.let {
            if (it.isNotBlank())
                stringBuilder.append(it)
        }
        return stringBuilder.apply { append("${street}  ${zipCode}  ${city}") }.toString()
    }

    fun shortToString(): String {
        return "$city $zipCode"
    }

    fun hasOnlyLocation(): Boolean {

        return zipCode.isNullOrEmpty() && location != null
    }
}
