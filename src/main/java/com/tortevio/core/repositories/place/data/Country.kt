/*
 * Pairs a country name with its country code, both as non-null strings.
 */
package com.tortevio.core.repositories.place.data

data class Country(
    val country: String,
    val countryCode: String
)
