package com.tortevio.core.repositories.journey.data

enum class AccuracyType {
    /**
     * The geocode package has its own enum with these constants, and the two are distinct types.
     */
    STREET, MUNICIPALITY, HOUSE_NUMBER, LOCALITY
}
