/*
 * Names the trip states from authentication to closing; parcels store them by name.
 */
package com.tortevio.scan2go.model

/* ktlint-disable */

enum class StatusTripType {
    NEED_AUTHENTICATION,
    CGU_WAITING,
    AUTHENTICATION_AUTHORIZED,
    TRIP_STARTED,
    PRE_CASHING,
    TRIP_CLOSED;
    
}
