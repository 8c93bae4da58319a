/*
 * Lists the availability states that an offer's status can take.
 */
package com.tortevio.android.search.model.offer

enum class AvailabilityStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    PRE_ORDER,
    VIRTUAL,
    NOT_ALONE,
    UNKNOWN
}
