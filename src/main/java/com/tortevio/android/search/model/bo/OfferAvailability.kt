/*
 * Holds the mapped stock count, optional start value and status of an offer.
 */
package com.tortevio.android.search.model.bo

data class OfferAvailability(
    val stock: Int,
    val starts: String?,
    val status: OfferAvailabilityStatus
)
