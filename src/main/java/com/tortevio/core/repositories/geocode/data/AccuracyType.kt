/*
 * Geocoding accuracy levels: street, municipality, house number or locality.
 */
package com.tortevio.core.repositories.geocode.data

enum class AccuracyType {
    STREET, MUNICIPALITY, HOUSE_NUMBER, LOCALITY
}
