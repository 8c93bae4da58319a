/*
 * Holds an immutable recap record, with cost and discount totals kept as strings, item counts as
 * integers and several boolean flags; being a data class, it gets value equality, copy and
 * component functions.
 */
package com.tortevio.scan2go.trip.model

data class Recap(
    val basketPaid: Boolean,
    val canRescanEndOfTrip: Boolean,
    val coupons: List<Any>,
    val endTripTrigger: String,
    val firstName: String,
    val lastName: String,
    val notScannedItems: Boolean,
    val notifyScanmedia: Boolean,
    val partialAuditMinimumItemsToCheck: Int,
    val preCashed: Boolean,
    val prohibitedItemsNumber: Int,
    val recoveryBarcode: String,
    val removedItemsNumber: Int,
    val totalCost: String,
    val totalCostWithDiscount: String,
    val totalDiscount: String,
    val totalPoints: Int,
    val totalQuantity: Int,
    val unknownItemNumber: Int,
)
