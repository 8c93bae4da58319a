/*
 * Wraps one optional OfferingContext, which is null when omitted.
 */
package com.tortevio.core.repositories.journey.data

data class JourneyBody(
    val offeringContext: OfferingContext? = null
)
