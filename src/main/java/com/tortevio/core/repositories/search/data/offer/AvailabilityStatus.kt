/*
 * Lists the availability states an offer can report; Availability parcels them by constant name.
 */
package com.tortevio.core.repositories.search.data.offer

enum class AvailabilityStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    PRE_ORDER,
    VIRTUAL,
    NOT_ALONE,
    UNKNOWN

}
