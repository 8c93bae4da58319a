package com.tortevio.core.repositories.journey.data

/***
 * Lists the possible types of an [ActiveContext].
 * */

enum class ActiveContextType {
    /**
     * An ONLINE offer is resolved to the GROCERY context by getOfferingContextWithOffer.
     */
    ONLINE, GROCERY, STORE, UNKNOWN
}
