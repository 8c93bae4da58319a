/*
 * Groups a city, a first address line and a zipcode as non-null strings.
 */
package com.tortevio.core.repositories.place.data

data class Address(
    val city: String,
    val line1: String,
    val zipcode: String
)
