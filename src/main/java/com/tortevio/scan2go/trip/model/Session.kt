/*
 * Holds immutable session values, such as identifiers, counts, flags and a Configuration;
 * data-class equality also compares that nested configuration.
 */
package com.tortevio.scan2go.trip.model

import com.tortevio.scan2go.model.Configuration

data class Session(
    val firstName: String,
    val lastName: String,
    val maxNumberOfWaitingItems: Int,
    val notifyScanmedia: Boolean,
    val numberOfNeverViewedCoupons: Int,
    val recoveryBarcode: String,
    val sessionId: String,
    val showNFCMsg: Int,
    val configuration: Configuration,
)
