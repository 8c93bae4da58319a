/*
 * Availability states of an offer; Offer's flags read AVAILABLE, PRE_ORDER and VIRTUAL.
 */
package com.tortevio.android.search.model.bo

enum class OfferAvailabilityStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    PRE_ORDER,
    VIRTUAL,
    NOT_ALONE,
    UNKNOWN
}
