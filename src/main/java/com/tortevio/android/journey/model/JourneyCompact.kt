/*
 * Holds a retailer, channel and zip code as three non-null strings.
 */
package com.tortevio.android.journey.model

data class JourneyCompact(val retailer: String, val channel: String, val zipCode: String)
